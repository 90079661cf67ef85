/*
 * Binds HotSellActivity's back icon, title, empty-message text, retry button and XRecyclerView
 * into its fields. The back icon and the retry button are each stored and then given a debounced
 * click listener. Both listeners call onViewClicked(View), which picks the action by view id.
 * unbind sets all five fields back to null.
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

public class HotSellActivity$$ViewBinder<T extends HotSellActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = finder.castView(view, R.id.iv_left, "field 'ivLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_mid, "field 'tvMid'");
    target.tvMid = finder.castView(view, R.id.tv_mid, "field 'tvMid'");
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'");
    target.tvEmpty = finder.castView(view, R.id.tv_empty, "field 'tvEmpty'");
    // btnRetry follows the same steps as ivLeft: it is stored first, then the listener goes on
    // that same view object.
    view = finder.findRequiredView(source, R.id.btn_retry, "field 'btnRetry' and method 'onViewClicked'");
    target.btnRetry = finder.castView(view, R.id.btn_retry, "field 'btnRetry'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // rv_hotsell must be an XRecyclerView in the layout, because castView casts it to the field's
    // type.
    view = finder.findRequiredView(source, R.id.rv_hotsell, "field 'rvHotsell'");
    target.rvHotsell = finder.castView(view, R.id.rv_hotsell, "field 'rvHotsell'");
  }

  @Override public void unbind(T target) {
    target.ivLeft = null;
    target.tvMid = null;
    target.tvEmpty = null;
    target.btnRetry = null;
    target.rvHotsell = null;
  }
}
