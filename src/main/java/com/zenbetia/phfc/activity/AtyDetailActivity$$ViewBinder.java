/*
 * Connects AtyDetailActivity's view fields to the views found by id in source, and sends taps on
 * the back image and the commit button to the activity's one click handler. bind looks up each
 * view with findRequiredView, casts it to the field's type and stores it. unbind sets the same
 * eleven fields back to null. So bind must run before any field is read, and after unbind the
 * activity holds no view references.
 */
package com.zenbetia.phfc.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenbetia.phfc.R;
import com.zenbetia.phfc.widget.ClearEditText;
import com.zhy.autolayout.AutoLinearLayout;

public class AtyDetailActivity$$ViewBinder<T extends com.zenbetia.phfc.activity.AtyDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description if the layout has no such id, so each field
    // named here must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = finder.castView(view, R.id.iv_left, "field 'ivLeft'");
    // DebouncingOnClickListener drops a tap that comes while an earlier one is still pending. A
    // fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_mid, "field 'tvMid'");
    target.tvMid = finder.castView(view, R.id.tv_mid, "field 'tvMid'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.web_introduction, "field 'webIntroduction'");
    target.webIntroduction = finder.castView(view, R.id.web_introduction, "field 'webIntroduction'");
    view = finder.findRequiredView(source, R.id.ll_baoming, "field 'llBaoming'");
    target.llBaoming = finder.castView(view, R.id.ll_baoming, "field 'llBaoming'");
    view = finder.findRequiredView(source, R.id.edt_name, "field 'edtName'");
    target.edtName = finder.castView(view, R.id.edt_name, "field 'edtName'");
    view = finder.findRequiredView(source, R.id.edt_phone, "field 'edtPhone'");
    target.edtPhone = finder.castView(view, R.id.edt_phone, "field 'edtPhone'");
    view = finder.findRequiredView(source, R.id.edt_content, "field 'edtContent'");
    target.edtContent = finder.castView(view, R.id.edt_content, "field 'edtContent'");
    view = finder.findRequiredView(source, R.id.checkbox, "field 'checkBox'");
    target.checkBox = finder.castView(view, R.id.checkbox, "field 'checkBox'");
    // btnCommit shares onViewClicked with ivLeft; the handler tells them apart by view id.
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = finder.castView(view, R.id.btn_commit, "field 'btnCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here; the click listeners stay on the views.
    target.ivLeft = null;
    target.tvMid = null;
    target.tvTitle = null;
    target.tvDate = null;
    target.webIntroduction = null;
    target.llBaoming = null;
    target.edtName = null;
    target.edtPhone = null;
    target.edtContent = null;
    target.checkBox = null;
    target.btnCommit = null;
  }
}
