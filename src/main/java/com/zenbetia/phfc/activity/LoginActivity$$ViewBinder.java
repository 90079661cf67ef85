/*
 * Connects the login screen's views to its fields and click handler. bind stores the title, the
 * two input fields and the login button in the target's fields. It also attaches debouncing click
 * listeners to the login button, the back icon, the register link and the forgot-password link,
 * all forwarding to onViewClicked.
 */
package com.zenbetia.phfc.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenbetia.phfc.R;
import com.zenbetia.phfc.widget.ClearEditText;

/**
 * 该类根据注解的声明自动生成的
 */
public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_mid, "field 'tvMid'");
    target.tvMid = finder.castView(view, R.id.tv_mid, "field 'tvMid'");
    view = finder.findRequiredView(source, R.id.edt_username, "field 'edtUser'");
    target.edtUser = finder.castView(view, R.id.edt_username, "field 'edtUser'");
    view = finder.findRequiredView(source, R.id.edt_password, "field 'edtPwd'");
    target.edtPwd = finder.castView(view, R.id.edt_password, "field 'edtPwd'");
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = finder.castView(view, R.id.btn_login, "field 'btnLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views are looked up only to receive a listener. They have no field, so unbind
    // leaves nothing of theirs to clear.
    view = finder.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_register, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_forget_pwd, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the four fields set in bind are nulled. Listeners stay attached to their views.
   */
  @Override
  public void unbind(T target) {
    target.tvMid = null;
    target.edtUser = null;
    target.edtPwd = null;
    target.btnLogin = null;
  }
}
