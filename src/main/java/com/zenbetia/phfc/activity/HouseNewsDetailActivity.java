/*
 * Loads one housing news article by id and shows its title, source line and HTML body. initViews
 * reads the id, plus a flag saying whether the splash screen opened this activity, and then either
 * shows a network error or posts the request through the inherited manager. The response string
 * reaches onNext, which parses it with fastjson into HouseNewsBean, fills the views and calls
 * initWeb to render the content. The splash flag decides whether leaving, by the back icon or by
 * the back key, starts MainActivity or just finishes.
 */
package com.zenbetia.phfc.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.zenbetia.phfc.R;
import com.zenbetia.phfc.base.RxBaseActivity;
import com.zenbetia.phfc.entity.HouseNewsBean;
import com.zenbetia.phfc.utils.HtmlFormat;
import com.zenbetia.phfc.utils.TimeUtils;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpPost;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.utils.AppUtil;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringEscapeUtils;

/**
 * 房产资讯详情
 */
public class HouseNewsDetailActivity extends RxBaseActivity {


    @Bind(R.id.iv_left)
    ImageView ivLeft;
    @Bind(R.id.tv_mid)
    TextView tvMid;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_source)
    TextView tvSource;
    @Bind(R.id.web_introduction)
    WebView webIntroduction;
    @Bind(R.id.ll_news)
    AutoLinearLayout llNews;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;

    private int id;//房产资讯id
    private HouseNewsBean bean;
    private boolean mFromSplash = false;//是否是从欢迎页跳转过来的


    @Override
    public int getLayoutId() {
        return R.layout.activity_house_news_detail;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {

        // The id arrives as a string extra and is parsed to an int; for example "42" becomes 42
        // before it goes into the request map.
        id = Integer.parseInt(getIntent().getStringExtra("id"));
        mFromSplash = getIntent().getBooleanExtra("fromSplash", false);
        // Without a network the request is never sent, so only the error text appears.
        if (!AppUtil.isNetworkAvailable(this)) {
            tvEmpty.setText("网络错误，请检查后再重试");
            tvEmpty.setVisibility(View.VISIBLE);
        } else {
            getNewDetail();
        }
    }

    @Override
    public void initToolBar() {
        tvMid.setText("房产资讯详情");
    }

    @Override
    public void onNext(String resulte, String mothead) {
        // The literal string "404" is taken as the not-found signal: the article layout is hidden
        // and tvEmpty is shown with whatever text it already holds.
        if ("404".equals(resulte)) {
            llNews.setVisibility(View.GONE);
            tvEmpty.setVisibility(View.VISIBLE);
        } else {
            llNews.setVisibility(View.VISIBLE);
            tvEmpty.setVisibility(View.GONE);
            bean = JSON.parseObject(resulte, HouseNewsBean.class);
            tvTitle.setText(HtmlFormat.getStringContent(bean.getTitle()));
            // updatetime is widened by TimeUtils.IntToLong before convertTime formats it, and is
            // appended after the copyfrom value with one space.
            tvSource.setText("来源：" + bean.getCopyfrom() + " " + TimeUtils.convertTime(TimeUtils.IntToLong(bean.getUpdatetime())));

            // initWeb reads bean, so it must run only after the parse above.
            initWeb();
        }
    }

    private void initWeb() {
        webIntroduction.getSettings().setJavaScriptEnabled(true);
        webIntroduction.setWebViewClient(new WebViewClient());
        // The content arrives HTML-escaped, so "&lt;p&gt;" becomes "<p>" before HtmlFormat wraps
        // it. The base URL is null.
        webIntroduction.loadDataWithBaseURL(null, HtmlFormat.getNewContent(StringEscapeUtils.unescapeHtml4(bean.getContent())), "text/html", "utf-8", null);
    }


    @OnClick(R.id.iv_left)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                // With the splash flag set, MainActivity is started instead of finishing;
                // onBackPressed applies the same rule.
                if (mFromSplash) {
                    startActivity(MainActivity.class);
                } else {
                    finish();
                }
                break;
        }
    }

    private void getNewDetail() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        // The request carries the id as its only parameter, under the tag getNewDetail.
        HttpPost httpPost = new HttpPost("getNewDetail", "https://api.housing.example/v1/News/detail", map);
        manager.doHttpDeal(httpPost);
    }

    /**
     * The system back key follows the same splash rule as the toolbar icon.
     */
    @Override
    public void onBackPressed() {
        if (mFromSplash) {
            startActivity(MainActivity.class);
        } else {
            super.onBackPressed();
        }
    }
}
