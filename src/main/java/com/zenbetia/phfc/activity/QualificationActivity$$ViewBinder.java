/*
 * Connects QualificationActivity's views to its fields and its single click handler. bind finds
 * each required view by ID and casts it into the activity's field. The year text, ID-card image,
 * commit button and back icon each get a debouncing listener that forwards to onViewClicked. The
 * back icon is looked up only for its listener and has no field, so unbind clears five fields
 * rather than six views.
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

public class QualificationActivity$$ViewBinder<T extends QualificationActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_mid, "field 'tvMid'");
        target.tvMid = finder.castView(view, R.id.tv_mid, "field 'tvMid'");
        view = finder.findRequiredView(source, R.id.edt_qualificationNum, "field 'edtNum'");
        target.edtNum = finder.castView(view, R.id.edt_qualificationNum, "field 'edtNum'");
        // This view is both the tvYear field and a click target, so it gets a cast field and a
        // listener.
        view = finder.findRequiredView(source, R.id.tv_issue_year, "field 'tvYear' and method 'onViewClicked'");
        target.tvYear = finder.castView(view, R.id.tv_issue_year, "field 'tvYear'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_idcard, "field 'ivIdcard' and method 'onViewClicked'");
        target.ivIdcard = finder.castView(view, R.id.iv_idcard, "field 'ivIdcard'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
        target.btnCommit = finder.castView(view, R.id.btn_commit, "field 'btnCommit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Found only to attach the click listener; the description names just the method, which
        // ButterKnife reports if the view is absent.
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
        // Listeners attached in bind are left on the views; only the field references are dropped.
        target.tvMid = null;
        target.edtNum = null;
        target.tvYear = null;
        target.ivIdcard = null;
        target.btnCommit = null;
    }
}
