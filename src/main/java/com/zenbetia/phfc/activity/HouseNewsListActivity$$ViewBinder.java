/*
 * Connects HouseNewsListActivity's annotated fields to the views in its layout and sends clicks on
 * the back icon to onViewClicked. bind looks up each id in source, casts the view and stores it on
 * the target. If an id is absent, ButterKnife's required-view lookup throws, using the description
 * string to name the binding. unbind clears the same five fields.
 */
package com.zenbetia.phfc.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenbetia.phfc.R;

public class HouseNewsListActivity$$ViewBinder<T extends HouseNewsListActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = finder.castView(view, R.id.iv_left, "field 'ivLeft'");
    // The debouncing listener ignores further clicks until the current one has been handled on the
    // main thread, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_mid, "field 'tvMid'");
    target.tvMid = finder.castView(view, R.id.tv_mid, "field 'tvMid'");
    view = finder.findRequiredView(source, R.id.rv_houseNews, "field 'rvHouseNews'");
    target.rvHouseNews = finder.castView(view, R.id.rv_houseNews, "field 'rvHouseNews'");
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'");
    target.tvEmpty = finder.castView(view, R.id.tv_empty, "field 'tvEmpty'");
    view = finder.findRequiredView(source, R.id.btn_retry, "field 'btnRetry'");
    target.btnRetry = finder.castView(view, R.id.btn_retry, "field 'btnRetry'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listener set in bind stays attached to the view.
    target.ivLeft = null;
    target.tvMid = null;
    target.rvHouseNews = null;
    target.tvEmpty = null;
    target.btnRetry = null;
  }
}
