/*
 * Fills MainSearchActivity's view fields from the layout, wires its two click targets, and clears
 * those fields again on unbind. bind looks up each id in source, fails with the quoted field
 * description if a view is missing, then casts the view to the field's type and stores it on
 * target. The retry button and the clear-history icon both forward clicks to the single
 * onViewClicked(View), which tells them apart by id. unbind only nulls the seven fields and leaves
 * the listeners on the views.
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
import com.zenbetia.phfc.widget.SearchView;
import com.zenbetia.phfc.widget.TagCloudView;
import com.zhy.autolayout.AutoLinearLayout;

public class MainSearchActivity$$ViewBinder<T extends MainSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sv_house, "field 'svHouse'");
    target.svHouse = finder.castView(view, R.id.sv_house, "field 'svHouse'");
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'");
    target.tvEmpty = finder.castView(view, R.id.tv_empty, "field 'tvEmpty'");
    // The description names both the field and the click method because this view feeds both; it
    // appears only in the error raised when the id is absent.
    view = finder.findRequiredView(source, R.id.btn_retry, "field 'btnRetry' and method 'onViewClicked'");
    target.btnRetry = finder.castView(view, R.id.btn_retry, "field 'btnRetry'");
    // DebouncingOnClickListener drops clicks that follow one another in quick succession, so a
    // double tap does not run the retry twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.xrv_search, "field 'xrvSearch'");
    target.xrvSearch = finder.castView(view, R.id.xrv_search, "field 'xrvSearch'");
    view = finder.findRequiredView(source, R.id.tag_nearby_search, "field 'tagNearbySearch'");
    target.tagNearbySearch = finder.castView(view, R.id.tag_nearby_search, "field 'tagNearbySearch'");
    view = finder.findRequiredView(source, R.id.iv_clear_history, "field 'ivClearHistory' and method 'onViewClicked'");
    target.ivClearHistory = finder.castView(view, R.id.iv_clear_history, "field 'ivClearHistory'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_history, "field 'llHistory'");
    target.llHistory = finder.castView(view, R.id.ll_history, "field 'llHistory'");
  }

  @Override
  public void unbind(T target) {
    // After unbind, any use of these fields from the activity meets null, so no view code should
    // run past this point.
    target.svHouse = null;
    target.tvEmpty = null;
    target.btnRetry = null;
    target.xrvSearch = null;
    target.tagNearbySearch = null;
    target.ivClearHistory = null;
    target.llHistory = null;
  }
}
