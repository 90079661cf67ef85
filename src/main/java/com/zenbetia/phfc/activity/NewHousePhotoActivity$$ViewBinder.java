/*
 * Binds the photo-gallery activity's views to its fields by ID when bind runs, failing on any ID
 * missing from the layout, and sets them back to null in unbind. Only the second back icon gets a
 * click handler, which forwards debounced taps to onViewClicked. The first icon and the title
 * views are bound only so their display can be changed.
 */
package com.zenbetia.phfc.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenbetia.phfc.R;

public class NewHousePhotoActivity$$ViewBinder<T extends NewHousePhotoActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // ivLeft gets no click handler; the activity hides it in initToolBar.
        view = finder.findRequiredView(source, R.id.iv_left,"field 'ivLeft'");
        target.ivLeft = (ImageView) finder.castView(view, R.id.iv_left,"field 'ivLeft'");
        view = finder.findRequiredView(source, R.id.tv_mid,"field 'tvMid'");
        target.tvMid = (TextView) finder.castView(view, R.id.tv_mid,"field 'tvMid'");
        view = finder.findRequiredView(source, R.id.iv_left2,"field 'ivLeft2' and method 'onViewClicked'");
        target.ivLeft2 = (ImageView) finder.castView(view, R.id.iv_left2,"field 'ivLeft2'");
        // Taps on iv_left2 reach onViewClicked, which closes the screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = finder.findRequiredView(source, R.id.tv_mid2,"field 'tvMid2'");
        target.tvMid2 = (TextView) finder.castView(view, R.id.tv_mid2,"field 'tvMid2'");
        view = finder.findRequiredView(source, R.id.lv_photo,"field 'lvPhoto'");
        target.lvPhoto = (ListView) finder.castView(view, R.id.lv_photo,"field 'lvPhoto'");
    }

    @Override
    public void unbind(T target) {
        target.ivLeft = null;
        target.tvMid = null;
        target.ivLeft2 = null;
        target.tvMid2 = null;
        target.lvPhoto = null;

    }
}
