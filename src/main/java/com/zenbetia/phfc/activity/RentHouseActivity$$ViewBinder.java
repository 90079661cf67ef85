/*
 * Binds the six view fields of RentHouseActivity to views found by id in the given source, and
 * routes clicks on the back icon and the retry button to the activity's onViewClicked. unbind
 * clears the same six fields.
 */
package com.zenbetia.phfc.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenbetia.phfc.R;

public class RentHouseActivity$$ViewBinder<T extends RentHouseActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up as required, so a missing id makes binding fail with the quoted field
   * description in the error. It is then cast to the field's declared type before being assigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = finder.castView(view, R.id.iv_left, "field 'ivLeft'");
    // ButterKnife's debouncing listener drops a click that comes too soon after another, so a
    // quick double tap on the back icon reaches onViewClicked once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_mid, "field 'tvMid'");
    target.tvMid = finder.castView(view, R.id.tv_mid, "field 'tvMid'");
    view = finder.findRequiredView(source, R.id.sv_house, "field 'searchView2'");
    target.searchView2 = finder.castView(view, R.id.sv_house, "field 'searchView2'");
    view = finder.findRequiredView(source, R.id.rv_newhouse, "field 'mRv'");
    target.mRv = finder.castView(view, R.id.rv_newhouse, "field 'mRv'");
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'");
    target.tvEmpty = finder.castView(view, R.id.tv_empty, "field 'tvEmpty'");
    view = finder.findRequiredView(source, R.id.btn_retry, "field 'btnRetry' and method 'onViewClicked'");
    target.btnRetry = finder.castView(view, R.id.btn_retry, "field 'btnRetry'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Nulling the fields drops the activity's references to the views. Code that runs after unbind
   * and touches these fields will see null.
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
