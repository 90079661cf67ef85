/*
 * Looks up each view the activity's layout must contain, casts it to the field's type and stores
 * it on the target activity, and attaches click forwarding to the back icon and the retry button.
 * bind has to run after the activity's content view is set, because every lookup is required.
 * unbind clears the same six fields so the activity stops holding those views.
 */
package com.zenbetia.phfc.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zenbetia.phfc.R;
import com.zenbetia.phfc.widget.SearchView2;

public class NewHouseActivity$$ViewBinder<T extends NewHouseActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string is used in the error raised when this ID is missing from the
        // layout. It names both the field and the click method that depend on the view.
        view = finder.findRequiredView(source, R.id.iv_left,"field 'ivLeft' and method 'onViewClicked'");
        target.ivLeft = (ImageView) finder.castView(view, R.id.iv_left,"field 'ivLeft'");
        // The debouncing listener drops rapid repeat taps, so a burst of taps on the back icon
        // reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = finder.findRequiredView(source, R.id.tv_mid,"field 'tvMid'");
        target.tvMid = (TextView) finder.castView(view, R.id.tv_mid,"field 'tvMid'");
        view = finder.findRequiredView(source, R.id.sv_house,"field 'searchView2'");
        target.searchView2 = (SearchView2) finder.castView(view, R.id.sv_house,"field 'searchView2'");
        view = finder.findRequiredView(source, R.id.rv_newhouse,"field 'mRv'");
        target.mRv = (XRecyclerView) finder.castView(view, R.id.rv_newhouse,"field 'mRv'");
        view = finder.findRequiredView(source, R.id.tv_empty,"field 'tvEmpty'");
        target.tvEmpty = (TextView) finder.castView(view, R.id.tv_empty,"field 'tvEmpty'");
        // Retry shares onViewClicked with the back icon, and the activity tells the two apart by
        // view ID.
        view = finder.findRequiredView(source, R.id.btn_retry,"field 'btnRetry' and method 'onViewClicked'");
        target.btnRetry = (Button) finder.castView(view, R.id.btn_retry,"field 'btnRetry'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.ivLeft = null;
        target.tvMid = null;
        target.searchView2 = null;
        target.mRv = null;
        target.tvEmpty = null;
        target.btnRetry = null;

    }
}
