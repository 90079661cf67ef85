/*
 * Connects the question list screen's layout views to its fields and click handler. bind looks up
 * eight views by id, stores each in the matching field of the target, and attaches a debouncing
 * click listener to four of them (back, clear-search, retry and ask). Each listener forwards the
 * clicked view to onViewClicked, which branches on the view id. unbind sets the same eight fields
 * back to null, so bind must run before the activity reads any of them.
 */
package com.zenbetia.phfc.activity;

import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zenbetia.phfc.R;

/**
 * 该类根据注解的声明自动生成的
 */
public class InterlocutionActivity$$ViewBinder<T extends InterlocutionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, with the quoted description in its message, if the id is missing
    // from the layout. castView then checks that the view fits the field's declared type. The same
    // local variable is reused for every lookup, so each click listener is attached right after
    // its own lookup.
    view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = finder.castView(view, R.id.iv_left, "field 'ivLeft'");
    // DebouncingOnClickListener drops a click that comes in right after an earlier one. A fast
    // double tap therefore reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_mid, "field 'tvMid'");
    target.tvMid = finder.castView(view, R.id.tv_mid, "field 'tvMid'");
    view = finder.findRequiredView(source, R.id.search_et_input, "field 'edtSearchInput'");
    target.edtSearchInput = finder.castView(view, R.id.search_et_input, "field 'edtSearchInput'");
    view = finder.findRequiredView(source, R.id.search_iv_delete, "field 'ivDelete' and method 'onViewClicked'");
    target.ivDelete = finder.castView(view, R.id.search_iv_delete, "field 'ivDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'");
    target.tvEmpty = finder.castView(view, R.id.tv_empty, "field 'tvEmpty'");
    view = finder.findRequiredView(source, R.id.btn_retry, "field 'btnRetry' and method 'onViewClicked'");
    target.btnRetry = finder.castView(view, R.id.btn_retry, "field 'btnRetry'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_interlocution, "field 'mRv'");
    target.mRv = finder.castView(view, R.id.rv_interlocution, "field 'mRv'");
    view = finder.findRequiredView(source, R.id.btn_ask, "field 'btnAsk' and method 'onViewClicked'");
    target.btnAsk = finder.castView(view, R.id.btn_ask, "field 'btnAsk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only fields are cleared here. The click listeners stay on the views and still hold a reference
   * to the target.
   */
  @Override
  public void unbind(T target) {
    target.ivLeft = null;
    target.tvMid = null;
    target.edtSearchInput = null;
    target.ivDelete = null;
    target.tvEmpty = null;
    target.btnRetry = null;
    target.mRv = null;
    target.btnAsk = null;
  }
}
