/*
 * Wires RegisterActivity's views and clicks for ButterKnife. bind looks up each required view in
 * source by id, casts it into the matching field of target, and routes four clickable views to
 * target.onViewClicked. unbind clears the stored fields. bind must run after the layout is
 * inflated, because a missing id makes findRequiredView fail and quote the description string.
 */
package com.zenbetia.phfc.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenbetia.phfc.R;
import com.zenbetia.phfc.widget.CircleImageView;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = finder.castView(view, R.id.iv_left, "field 'ivLeft'");
    // DebouncingOnClickListener drops a click that follows another too quickly, then hands the
    // view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_mid, "field 'tvMid'");
    target.tvMid = finder.castView(view, R.id.tv_mid, "field 'tvMid'");
    view = finder.findRequiredView(source, R.id.iv_choose_user, "field 'ivChooseUser'");
    target.ivChooseUser = finder.castView(view, R.id.iv_choose_user, "field 'ivChooseUser'");
    view = finder.findRequiredView(source, R.id.iv_choose_agent, "field 'ivChooseZhongjie'");
    target.ivChooseZhongjie = finder.castView(view, R.id.iv_choose_agent, "field 'ivChooseZhongjie'");
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = finder.castView(view, R.id.btn_next, "field 'btnNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_uesr and iv_agent carry only listeners and no field, so unbind has nothing to clear for
    // them.
    view = finder.findRequiredView(source, R.id.iv_uesr, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_agent, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only fields are nulled here; the click listeners stay attached to the views.
    target.ivLeft = null;
    target.tvMid = null;
    target.ivChooseUser = null;
    target.ivChooseZhongjie = null;
    target.btnNext = null;
  }
}
