/*
 * Connects the detail screen's layout views to its fields and its click handling. bind looks up
 * each required view by id and casts it into the matching field. It routes clicks on the retry
 * button and on the back icon to the same onViewClicked method. unbind clears the four fields
 * again.
 */
package com.zenbetia.phfc.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zenbetia.phfc.R;

public class BrokerDetailActivity2$$ViewBinder<T extends BrokerDetailActivity2> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_mid, "field 'tvMid'");
    target.tvMid = finder.castView(view, R.id.tv_mid, "field 'tvMid'");
    view = finder.findRequiredView(source, R.id.rv, "field 'mRv'");
    target.mRv = finder.castView(view, R.id.rv, "field 'mRv'");
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'");
    target.tvEmpty = finder.castView(view, R.id.tv_empty, "field 'tvEmpty'");
    // The description names both the field and the method, so an error for a missing view mentions
    // both uses.
    view = finder.findRequiredView(source, R.id.btn_retry, "field 'btnRetry' and method 'onViewClicked'");
    target.btnRetry = finder.castView(view, R.id.btn_retry, "field 'btnRetry'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back icon has no field, so only its listener is set here, and unbind has nothing to
    // clear for it.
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
    target.tvMid = null;
    target.mRv = null;
    target.tvEmpty = null;
    target.btnRetry = null;
  }
}
