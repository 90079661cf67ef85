/*
 * Binds HouseTypeListActivity's five view fields and sends clicks on both the back icon and the
 * retry button to onViewClicked. Each id must exist in source, or ButterKnife's required-view
 * lookup throws. unbind clears the five fields.
 */
package com.zenbetia.phfc.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenbetia.phfc.R;

public class HouseTypeListActivity$$ViewBinder<T extends HouseTypeListActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = finder.castView(view, R.id.iv_left, "field 'ivLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_mid, "field 'tvMid'");
    target.tvMid = finder.castView(view, R.id.tv_mid, "field 'tvMid'");
    view = finder.findRequiredView(source, R.id.rv_houseType, "field 'rvHouseType'");
    target.rvHouseType = finder.castView(view, R.id.rv_houseType, "field 'rvHouseType'");
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'");
    target.tvEmpty = finder.castView(view, R.id.tv_empty, "field 'tvEmpty'");
    // The retry button gets a listener here, so a tap on it reaches onViewClicked, which issues a
    // new refresh.
    view = finder.findRequiredView(source, R.id.btn_retry, "field 'btnRetry' and method 'onViewClicked'");
    target.btnRetry = finder.castView(view, R.id.btn_retry, "field 'btnRetry'");
    // This listener is debounced like the back icon, so a burst of taps on retry results in one
    // call.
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
    target.rvHouseType = null;
    target.tvEmpty = null;
    target.btnRetry = null;
  }
}
