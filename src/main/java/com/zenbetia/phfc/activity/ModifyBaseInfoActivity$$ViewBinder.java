/*
 * Binds the nine views of ModifyBaseInfoActivity to its fields. Clicks on the head image, the
 * commit button and the left toolbar icon all go to onViewClicked, which tells them apart by view
 * id. unbind sets the nine fields back to null.
 */
package com.zenbetia.phfc.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenbetia.phfc.R;

public class ModifyBaseInfoActivity$$ViewBinder<T extends ModifyBaseInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws if the id is missing from the layout; the quoted text names the field or
    // method in that error message.
    view = finder.findRequiredView(source, R.id.tv_mid, "field 'tvMid'");
    target.tvMid = finder.castView(view, R.id.tv_mid, "field 'tvMid'");
    // The same view is both a field and a click target, so the cast field and the listener below
    // share one lookup.
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
    // The debouncing listener ignores a click that comes too soon after the last one, so a quick
    // double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_modify_broker, "field 'llModifyBroker'");
    target.llModifyBroker = finder.castView(view, R.id.ll_modify_broker, "field 'llModifyBroker'");
    view = finder.findRequiredView(source, R.id.edt_modify_name, "field 'edtName'");
    target.edtName = finder.castView(view, R.id.edt_modify_name, "field 'edtName'");
    view = finder.findRequiredView(source, R.id.edt_modify_mobile, "field 'edtMobile'");
    target.edtMobile = finder.castView(view, R.id.edt_modify_mobile, "field 'edtMobile'");
    view = finder.findRequiredView(source, R.id.edt_modify_qq, "field 'edtQQ'");
    target.edtQQ = finder.castView(view, R.id.edt_modify_qq, "field 'edtQQ'");
    view = finder.findRequiredView(source, R.id.edt_modify_company, "field 'edtCompany'");
    target.edtCompany = finder.castView(view, R.id.edt_modify_company, "field 'edtCompany'");
    view = finder.findRequiredView(source, R.id.edt_modify_address, "field 'edtAddress'");
    target.edtAddress = finder.castView(view, R.id.edt_modify_address, "field 'edtAddress'");
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = finder.castView(view, R.id.btn_commit, "field 'btnCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // iv_left is only listened to and never stored, so unbind has nothing of it to clear.
    view = finder.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvMid = null;
    target.ivHead = null;
    target.llModifyBroker = null;
    target.edtName = null;
    target.edtMobile = null;
    target.edtQQ = null;
    target.edtCompany = null;
    target.edtAddress = null;
    target.btnCommit = null;
  }
}
