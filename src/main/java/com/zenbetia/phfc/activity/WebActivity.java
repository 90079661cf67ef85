/*
 * Displays a web page given by the intent's "url" extra, with a toolbar title picked from its
 * "comeFrom" extra. The back key and the toolbar arrow both go through onBackPressed. It steps
 * back through page history first. Once no history is left, it reopens the main screen if the page
 * was opened from the splash screen, then closes.
 */
package com.zenbetia.phfc.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.zenbetia.phfc.R;
import com.zenbetia.phfc.base.RxBaseActivity;

/**
 * 网页：加载url，标题由comeFrom决定；从启动页广告进入时返回到首页
 */
public class WebActivity extends RxBaseActivity {
    private WebView webView;
    private boolean fromSplash;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        fromSplash = getIntent().getBooleanExtra("fromSplash", false);
        webView = (WebView) findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // Setting a plain WebViewClient keeps followed links inside this WebView instead of
        // handing them to an outside browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
        findViewById(R.id.iv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void initToolBar() {
        String comeFrom = getIntent().getStringExtra("comeFrom");
        String title = "详情";
        // An unknown or missing comeFrom keeps the default title. Comparing against the constant
        // first means a null extra simply fails each test.
        if ("TopNew".equals(comeFrom)) {
            title = "头条";
        } else if ("DataCenters".equals(comeFrom)) {
            title = "数据中心";
        } else if ("Calculator".equals(comeFrom)) {
            title = "房贷计算器";
        } else if ("BBS".equals(comeFrom)) {
            title = "论坛";
        } else if ("Service".equals(comeFrom)) {
            title = "在线咨询";
        }
        ((TextView) findViewById(R.id.tv_mid)).setText(title);
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
            return;
        }
        if (fromSplash) {
            startActivity(MainActivity.class);
        }
        finish();
    }

    @Override
    public void onNext(String resulte, String mothead) {
    }
}
