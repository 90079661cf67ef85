/*
 * Connects HouseNewsDetailActivity's seven view fields to its layout. bind finds each required id
 * in source, casts the view into its field and routes iv_left clicks to onViewClicked; unbind sets
 * the same seven fields to null. bind must run once the layout is inflated, because a missing id
 * makes its lookup fail.
 */
package com.zenbetia.phfc.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenbetia.phfc.R;
import com.zhy.autolayout.AutoLinearLayout;

public class HouseNewsDetailActivity$$ViewBinder<T extends HouseNewsDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = finder.castView(view, R.id.iv_left, "field 'ivLeft'");
    // The clicked view p0 is passed on, since onViewClicked switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_mid, "field 'tvMid'");
    target.tvMid = finder.castView(view, R.id.tv_mid, "field 'tvMid'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_source, "field 'tvSource'");
    target.tvSource = finder.castView(view, R.id.tv_source, "field 'tvSource'");
    view = finder.findRequiredView(source, R.id.web_introduction, "field 'webIntroduction'");
    // castView turns the found view into the WebView field, so web_introduction must be a WebView
    // in the layout.
    target.webIntroduction = finder.castView(view, R.id.web_introduction, "field 'webIntroduction'");
    view = finder.findRequiredView(source, R.id.ll_news, "field 'llNews'");
    target.llNews = finder.castView(view, R.id.ll_news, "field 'llNews'");
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'");
    target.tvEmpty = finder.castView(view, R.id.tv_empty, "field 'tvEmpty'");
  }

  @Override
  public void unbind(T target) {
    target.ivLeft = null;
    target.tvMid = null;
    target.tvTitle = null;
    target.tvSource = null;
    target.webIntroduction = null;
    target.llNews = null;
    target.tvEmpty = null;
  }
}
