/*
 * Binds the identity verification screen's title, name and ID number inputs, ID card photo and
 * submit button into CertificationActivity fields. It also sends clicks on the photo, the submit
 * button and the back icon to onViewClicked. Each view is looked up by id as required and cast to
 * its field's type, and unbind clears the five fields.
 */
package com.zenbetia.phfc.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenbetia.phfc.R;
import com.zenbetia.phfc.widget.ClearEditText;

public class CertificationActivity$$ViewBinder<T extends CertificationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_mid, "field 'tvMid'");
    target.tvMid = finder.castView(view, R.id.tv_mid, "field 'tvMid'");
    view = finder.findRequiredView(source, R.id.edt_name, "field 'edtName'");
    target.edtName = finder.castView(view, R.id.edt_name, "field 'edtName'");
    view = finder.findRequiredView(source, R.id.edt_idcard, "field 'edtIdCard'");
    target.edtIdCard = finder.castView(view, R.id.edt_idcard, "field 'edtIdCard'");
    // The photo view is both a field, where the chosen picture is shown, and a click target that
    // opens the picture chooser.
    view = finder.findRequiredView(source, R.id.iv_idcard, "field 'ivIdcard' and method 'onViewClicked'");
    target.ivIdcard = finder.castView(view, R.id.iv_idcard, "field 'ivIdcard'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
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
    // The back icon gets a listener only; it has no field to bind or clear.
    view = finder.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only field references are dropped here; the listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.tvMid = null;
    target.edtName = null;
    target.edtIdCard = null;
    target.ivIdcard = null;
    target.btnCommit = null;
  }
}
