/*
 * Binds RegisterAgentActivity's form for ButterKnife. bind finds each required view in source by
 * id, casts it into the target field of the same name, and sends clicks on the code text, the
 * register button and the back image to target.onViewClick. unbind clears every field it set.
 * Calling bind before the layout exists makes findRequiredView fail, naming the field in the
 * description string.
 */
package com.zenbetia.phfc.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenbetia.phfc.R;
import com.zenbetia.phfc.widget.ClearEditText;

public class RegisterAgentActivity$$ViewBinder<T extends RegisterAgentActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description strings only feed error messages when an id is missing from the layout. The
    // assignment on the next line, not the string, decides which field is set.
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
    view = finder.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onViewClick'");
    target.tvCode = finder.castView(view, R.id.tv_code, "field 'tvCode'");
    // tvCode doubles as a button. The debounced listener drops a click that comes too soon after
    // another, and otherwise passes the view to onViewClick, which dispatches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edt_validateCode, "field 'edtCode'");
    target.edtCode = finder.castView(view, R.id.edt_validateCode, "field 'edtCode'");
    view = finder.findRequiredView(source, R.id.edt_company, "field 'edtCompany'");
    target.edtCompany = finder.castView(view, R.id.edt_company, "field 'edtCompany'");
    view = finder.findRequiredView(source, R.id.edt_name, "field 'edtName'");
    target.edtName = finder.castView(view, R.id.edt_name, "field 'edtName'");
    view = finder.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onViewClick'");
    target.btnRegister = finder.castView(view, R.id.btn_register, "field 'btnRegister'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_attention, "field 'tv_attention'");
    target.tv_attention = finder.castView(view, R.id.tv_attention, "field 'tv_attention'");
    // iv_left gets only a listener, so it has no field and unbind skips it.
    view = finder.findRequiredView(source, R.id.iv_left, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Fields are nulled in the order bind set them; listeners remain attached to the views.
    target.tvMid = null;
    target.edtUserName = null;
    target.edtPwd = null;
    target.edtPwd2 = null;
    target.edtPhone = null;
    target.tvCode = null;
    target.edtCode = null;
    target.edtCompany = null;
    target.edtName = null;
    target.btnRegister = null;
    target.tv_attention = null;
  }
}
