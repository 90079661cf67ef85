/*
 * Connects the registration screen's layout views to the activity's fields and routes clicks to
 * its single handler. bind looks up each view by id in the source and casts it into the matching
 * target field. For the code, register and back views it also attaches a listener that calls
 * onViewClicked with the clicked view. unbind clears the same fields, so it must come after bind,
 * and the target should not use them once it has run.
 */
package com.zenbetia.phfc.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenbetia.phfc.R;

public class RegisterUserActivity$$ViewBinder<T extends RegisterUserActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from the source, and the quoted text names the
    // field in that failure message, so a layout without one of these ids fails during bind
    // instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.tv_mid, "field 'tvMid'");
    target.tvMid = finder.castView(view, R.id.tv_mid, "field 'tvMid'");
    view = finder.findRequiredView(source, R.id.edt_username, "field 'edtUserName'");
    target.edtUserName = finder.castView(view, R.id.edt_username, "field 'edtUserName'");
    view = finder.findRequiredView(source, R.id.edt_password, "field 'edtPwd'");
    target.edtPwd = finder.castView(view, R.id.edt_password, "field 'edtPwd'");
    view = finder.findRequiredView(source, R.id.edt_password2, "field 'edtPwd2'");
    target.edtPwd2 = finder.castView(view, R.id.edt_password2, "field 'edtPwd2'");
    view = finder.findRequiredView(source, R.id.edt_phone, "field 'edtPhone'");
    target.edtPhone = finder.castView(view, R.id.edt_phone, "field 'edtPhone'");
    view = finder.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onViewClicked'");
    target.tvCode = finder.castView(view, R.id.tv_code, "field 'tvCode'");
    // The debouncing listener drops rapid repeat taps, so a quick double tap on the code view
    // reaches onViewClicked once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edt_validateCode, "field 'edtCode'");
    target.edtCode = finder.castView(view, R.id.edt_validateCode, "field 'edtCode'");
    view = finder.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onViewClicked'");
    target.btnRegister = finder.castView(view, R.id.btn_register, "field 'btnRegister'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_attention, "field 'tv_attention'");
    target.tv_attention = finder.castView(view, R.id.tv_attention, "field 'tv_attention'");
    // The back icon is bound only for its click and has no field, which is why unbind has nothing
    // to clear for it.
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
    target.edtUserName = null;
    target.edtPwd = null;
    target.edtPwd2 = null;
    target.edtPhone = null;
    target.tvCode = null;
    target.edtCode = null;
    target.btnRegister = null;
    target.tv_attention = null;
  }
}
