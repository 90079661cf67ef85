/*
 * Shows one activity taken from the launching intent's "activityBean" extra: its title, a time
 * range, and an HTML body in a web view. About a second after the body starts loading, it reveals
 * a sign-up form. Commit checks that name and phone are not blank, sets first from the checkbox,
 * and posts the form with the activity's id. onNext shows the server's reply in a toast and posts
 * "updateHotActivity" on RxBus for other listeners. getNotice reads bean.getId(), so submitting
 * depends on initViews having found a bean.
 */
package com.zenbetia.phfc.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zenbetia.phfc.R;
import com.zenbetia.phfc.base.RxBaseActivity;
import com.zenbetia.phfc.entity.ActivityBean;
import com.zenbetia.phfc.utils.HtmlFormat;
import com.zenbetia.phfc.utils.TimeUtils;
import com.zenbetia.phfc.utils.ToastUtil;
import com.zenbetia.phfc.widget.ClearEditText;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.RxBus;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpPost;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringEscapeUtils;

/**
 * 活动详情
 */
public class AtyDetailActivity extends RxBaseActivity {

    @Bind(R.id.iv_left)
    ImageView ivLeft;
    @Bind(R.id.tv_mid)
    TextView tvMid;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_date)
    TextView tvDate;
    @Bind(R.id.web_introduction)
    WebView webIntroduction;
    @Bind(R.id.edt_name)
    ClearEditText edtName;
    @Bind(R.id.edt_phone)
    ClearEditText edtPhone;
    @Bind(R.id.edt_content)
    ClearEditText edtContent;
    @Bind(R.id.checkbox)
    CheckBox checkBox;
    @Bind(R.id.btn_commit)
    Button btnCommit;

    private ActivityBean bean;
    /**
     * Sent as the "first" form value: 1 if the checkbox was ticked at commit, else 0. It is set
     * just before each getNotice call.
     */
    private int first = 0;
    @Bind(R.id.ll_baoming)
    AutoLinearLayout llBaoming;

    @Override
    public int getLayoutId() {
        return R.layout.activity_aty_detail;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        Bundle b = getIntent().getExtras();
        // With no extras there is nothing to show, so the screen closes, and return stops the code
        // below from reading a null bundle.
        if (b == null) {
            finish();
            return;
        }
        bean = (ActivityBean) b.getSerializable("activityBean");

        // With no bean, initWeb is not called, so the sign-up form is never made visible.
        if (bean != null) {
            tvTitle.setText(HtmlFormat.getStringContent(bean.getTitle()));
            // Both ends go through the same IntToLong then convertTime chain and are joined by
            // "--" after the label.
            tvDate.setText("活动时间：" + TimeUtils.convertTime(TimeUtils.IntToLong(bean.getBegintime())) + "--" + TimeUtils.convertTime(TimeUtils.IntToLong(bean.getEndtime())));
            initWeb(bean.getContent());
        }
    }

    @Override
    public void initToolBar() {
        tvMid.setText("活动详情");
        // Hidden here; only the delayed task in initWeb makes it visible.
        llBaoming.setVisibility(View.GONE);
    }

    private void initWeb(String result) {
        webIntroduction.getSettings().setJavaScriptEnabled(true);  //支持js
        webIntroduction.setWebViewClient(new WebViewClient());
        // The body is HTML-unescaped before HtmlFormat.getNewContent, so entity-encoded markup in
        // the bean renders as tags. The null base URL loads it as standalone data.
        webIntroduction.loadDataWithBaseURL(null, HtmlFormat.getNewContent(StringEscapeUtils.unescapeHtml4(result)), "text/html", "utf-8", null);
        //延迟显示
        Handler mHandler = new Handler();
        // The form appears after 1000 ms whether or not the page has finished. A no-argument
        // Handler runs the task on the thread that called initWeb.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                llBaoming.setVisibility(View.VISIBLE);
            }
        }, 1000);

    }

    @OnClick({R.id.iv_left, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.btn_commit:
                // A blank or whitespace-only name or phone stops with a toast. Content is not
                // checked and may be sent empty.
                if (TextUtils.isEmpty(edtName.getText().toString().trim())) {
                    ToastUtil.showShort(this, "请输入您的姓名！");
                    return;
                }
                if (TextUtils.isEmpty(edtPhone.getText().toString().trim())) {
                    ToastUtil.showShort(this, "请输入您的联系方式！");
                    return;
                }

                // Both branches submit; only the value of first differs.
                if (checkBox.isChecked()) {
                    first = 1;
                    getNotice();
                } else {
                    first = 0;
                    getNotice();
                }

                break;
        }
    }

    @Override
    public void onNext(String resulte, String mothead) {
        // The reply text is shown as it is. mothead is not checked, so any reply that reaches this
        // screen is taken as the sign-up result.
        ToastUtil.showShort(this, resulte);
        RxBus.getInstance().post("updateHotActivity");
    }

    private void getNotice() {
        Map<String, Object> params = new HashMap<>();
        params.put("aid", bean.getId());
        params.put("name", edtName.getText().toString().trim());
        params.put("phone", edtPhone.getText().toString().trim());
        params.put("content", edtContent.getText().toString().trim());
        params.put("first", first);
        // "Baoming" is the tag that comes back as mothead in onNext.
        HttpPost postEntity = new HttpPost("Baoming", "https://api.realty-app.example/v1/HotSell/hotActivity", params);
        postEntity.setShowProgress(false);
        manager.doHttpDeal(postEntity);
    }
}
