/*
 * Binds the update screen's eight views by id and wires two of them: the update button calls
 * install, and the back icon calls finishThis. Every lookup is required, so the layout must
 * contain all eight ids before bind runs. unbind clears the fields but leaves the listeners
 * attached.
 */
package com.zenbetia.phfc.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.zenbetia.phfc.R;

public class UpdateActivity$$ViewBinder<T extends com.zenbetia.phfc.activity.UpdateActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes the finder fail, and this description names the field and method in its
    // message.
    view = finder.findRequiredView(source, R.id.btn_update, "field 'btn_update' and method 'install'");
    target.btn_update = finder.castView(view, R.id.btn_update, "field 'btn_update'");
    // The listener is debounced, so a rapid repeat tap on the button is dropped and one double tap
    // does not enter install twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.install();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_oldVersions, "field 'tv_oldVersions'");
    target.tv_oldVersions = finder.castView(view, R.id.tv_oldVersions, "field 'tv_oldVersions'");
    view = finder.findRequiredView(source, R.id.tv_newVersions, "field 'tv_newVersions'");
    target.tv_newVersions = finder.castView(view, R.id.tv_newVersions, "field 'tv_newVersions'");
    view = finder.findRequiredView(source, R.id.tv_update_content, "field 'tv_update_content'");
    target.tv_update_content = finder.castView(view, R.id.tv_update_content, "field 'tv_update_content'");
    view = finder.findRequiredView(source, R.id.tv_msg, "field 'tvMsg'");
    target.tvMsg = finder.castView(view, R.id.tv_msg, "field 'tvMsg'");
    // The progress bar is bound like the plain text views; the download listener in UpdateActivity
    // shows it and drives its values.
    view = finder.findRequiredView(source, R.id.number_progress_bar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.number_progress_bar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'finishThis'");
    target.ivLeft = finder.castView(view, R.id.iv_left, "field 'ivLeft'");
    // The back icon goes to finishThis rather than straight to finish, so the from-main result can
    // be set first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishThis();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_mid, "field 'tvMid'");
    target.tvMid = finder.castView(view, R.id.tv_mid, "field 'tvMid'");
  }

  @Override
  public void unbind(T target) {
    // Only field references are cleared; both click listeners stay on their views.
    target.btn_update = null;
    target.tv_oldVersions = null;
    target.tv_newVersions = null;
    target.tv_update_content = null;
    target.tvMsg = null;
    target.progressBar = null;
    target.ivLeft = null;
    target.tvMid = null;
  }
}
