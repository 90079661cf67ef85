/*
 * Binds the broker list screen's views into BrokerListsActivity fields and sends clicks on the
 * search clear icon, the retry button and the back icon to the activity's onViewClicked. bind
 * looks up each view by id, casts it into its field and attaches a click listener where a method
 * is named. unbind nulls the six fields so the activity stops referring to those views.
 */
package com.zenbetia.phfc.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zenbetia.phfc.R;

public class BrokerListsActivity$$ViewBinder<T extends BrokerListsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field when the layout has no view with this
    // id, so every id here must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.tv_mid, "field 'tvMid'");
    target.tvMid = finder.castView(view, R.id.tv_mid, "field 'tvMid'");
    view = finder.findRequiredView(source, R.id.search_et_input, "field 'edtSearchInput'");
    target.edtSearchInput = finder.castView(view, R.id.search_et_input, "field 'edtSearchInput'");
    view = finder.findRequiredView(source, R.id.search_iv_delete, "field 'ivDelete' and method 'onViewClicked'");
    target.ivDelete = finder.castView(view, R.id.search_iv_delete, "field 'ivDelete'");
    // DebouncingOnClickListener ignores repeat taps that arrive before the previous click has been
    // handled, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_broker, "field 'mRv'");
    target.mRv = finder.castView(view, R.id.rv_broker, "field 'mRv'");
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'");
    target.tvEmpty = finder.castView(view, R.id.tv_empty, "field 'tvEmpty'");
    view = finder.findRequiredView(source, R.id.btn_retry, "field 'btnRetry' and method 'onViewClicked'");
    target.btnRetry = finder.castView(view, R.id.btn_retry, "field 'btnRetry'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // The back icon only gets a listener and has no field, which is why unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvMid = null;
    target.edtSearchInput = null;
    target.ivDelete = null;
    target.mRv = null;
    target.tvEmpty = null;
    target.btnRetry = null;
  }
}
