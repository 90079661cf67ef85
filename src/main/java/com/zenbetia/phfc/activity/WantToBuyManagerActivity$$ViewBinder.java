/*
 * Connects the views of WantToBuyManagerActivity's layout to its fields and to its click handler.
 * bind looks up each id in source and casts it into the matching field of target. For btn_retry,
 * tv_selectAll, tv_refresh, tv_delete and iv_left it also installs a listener that forwards to
 * target.onViewClicked, which tells the views apart by id. unbind clears the fields that bind set,
 * so the activity no longer holds the views.
 */
package com.zenbetia.phfc.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zenbetia.phfc.R;
import com.zhy.autolayout.AutoLinearLayout;

public class WantToBuyManagerActivity$$ViewBinder<T extends WantToBuyManagerActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required: findRequiredView fails when the id is absent from source, and the
    // quoted text names the field in that failure message.
    view = finder.findRequiredView(source, R.id.tv_mid, "field 'tvMid'");
    target.tvMid = finder.castView(view, R.id.tv_mid, "field 'tvMid'");
    view = finder.findRequiredView(source, R.id.tv_mySales, "field 'tvMySales'");
    target.tvMySales = finder.castView(view, R.id.tv_mySales, "field 'tvMySales'");
    view = finder.findRequiredView(source, R.id.tv_edit, "field 'tvEdit'");
    target.tvEdit = finder.castView(view, R.id.tv_edit, "field 'tvEdit'");
    view = finder.findRequiredView(source, R.id.xrv_salesManager, "field 'mRv'");
    target.mRv = finder.castView(view, R.id.xrv_salesManager, "field 'mRv'");
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'");
    target.tvEmpty = finder.castView(view, R.id.tv_empty, "field 'tvEmpty'");
    // The same view serves as both a field and a click target, so one lookup feeds both the cast
    // and the listener below.
    view = finder.findRequiredView(source, R.id.btn_retry, "field 'btnRetry' and method 'onViewClicked'");
    target.btnRetry = finder.castView(view, R.id.btn_retry, "field 'btnRetry'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap on retry or
    // delete reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_editAll, "field 'llEditAll'");
    target.llEditAll = finder.castView(view, R.id.ll_editAll, "field 'llEditAll'");
    view = finder.findRequiredView(source, R.id.tv_selectAll, "field 'tvSelectAll' and method 'onViewClicked'");
    target.tvSelectAll = finder.castView(view, R.id.tv_selectAll, "field 'tvSelectAll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_refresh, "field 'tvRefresh' and method 'onViewClicked'");
    target.tvRefresh = finder.castView(view, R.id.tv_refresh, "field 'tvRefresh'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = finder.castView(view, R.id.tv_delete, "field 'tvDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_left gets a click listener but no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listeners that bind installed stay on the
    // views.
    target.tvMid = null;
    target.tvMySales = null;
    target.tvEdit = null;
    target.mRv = null;
    target.tvEmpty = null;
    target.btnRetry = null;
    target.llEditAll = null;
    target.tvSelectAll = null;
    target.tvRefresh = null;
    target.tvDelete = null;
  }
}
