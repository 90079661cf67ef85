/*
 * Binds the activity's six view fields from its layout and routes clicks on the back icon and the
 * retry button to the activity's onViewClicked. bind looks up each view by id through the Finder,
 * which fails with the quoted description when a required view is absent, casts it to the field's
 * type and stores it on the target. unbind clears the same six fields so the activity stops
 * holding those views.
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

public class SecondHouseActivity$$ViewBinder<T extends SecondHouseActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = (ImageView) finder.castView(view, R.id.iv_left, "field 'ivLeft'");
    // Both listeners are debounced wrappers that forward to the same onViewClicked, which tells
    // the two buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_mid, "field 'tvMid'");
    target.tvMid = (TextView) finder.castView(view, R.id.tv_mid, "field 'tvMid'");
    view = finder.findRequiredView(source, R.id.sv_house, "field 'searchView2'");
    target.searchView2 = (SearchView2) finder.castView(view, R.id.sv_house, "field 'searchView2'");
    view = finder.findRequiredView(source, R.id.rv_newhouse, "field 'mRv'");
    target.mRv = (XRecyclerView) finder.castView(view, R.id.rv_newhouse, "field 'mRv'");
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'");
    target.tvEmpty = (TextView) finder.castView(view, R.id.tv_empty, "field 'tvEmpty'");
    view = finder.findRequiredView(source, R.id.btn_retry, "field 'btnRetry' and method 'onViewClicked'");
    target.btnRetry = (Button) finder.castView(view, R.id.btn_retry, "field 'btnRetry'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls exactly the fields assigned in bind, so a field added to bind must be added here too.
   */
  @Override public void unbind(T target) {
    target.ivLeft = null;
    target.tvMid = null;
    target.searchView2 = null;
    target.mRv = null;
    target.tvEmpty = null;
    target.btnRetry = null;
  }
}
