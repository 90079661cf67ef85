/*
 * Shows a paged list of news entries for one property whose id arrives as a string extra.
 * initViews parses the id, starts a refresh and attaches a NewsAdapter to the XRecyclerView.
 * getData overrides the base hook: it either shows the network-error state or posts a page request
 * tagged getNewsList, using the inherited pageSize and currentPage. onNext handles replies under
 * that tag. A 404 body shows the empty message; any other body is parsed as a ListDataBean whose
 * count goes to totalCount and whose rows replace or extend the list, depending on the page.
 */
package com.zenbetia.phfc.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zenbetia.phfc.R;
import com.zenbetia.phfc.adapter.NewsAdapter;
import com.zenbetia.phfc.entity.HouseNewsBean;
import com.zenbetia.phfc.entity.ListDataBean;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpPost;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.utils.AppUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class HouseNewsListActivity extends RecyclerActivity {
    @Bind(R.id.iv_left)
    ImageView ivLeft;
    @Bind(R.id.tv_mid)
    TextView tvMid;
    @Bind(R.id.rv_houseNews)
    XRecyclerView rvHouseNews;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;
    @Bind(R.id.btn_retry)
    Button btnRetry;
    private int hid;
    private ListDataBean<HouseNewsBean> dataBean;
    private NewsAdapter adapter;
    private int catid;

    @Override
    public int getLayoutId() {
        return R.layout.activity_house_news_list;
    }

    @Override
    public void initToolBar() {
        tvMid.setText("楼盘动态");
        tvEmpty.setVisibility(View.GONE);
        btnRetry.setVisibility(View.GONE);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // The extra must be a decimal string; a missing or non-numeric value makes parseInt throw
        // before anything loads.
        hid = Integer.parseInt(getIntent().getStringExtra("id"));

        // onNext writes into adapter, so the adapter assigned below must exist before the first
        // response is delivered.
        onRefresh();

        ArrayList<HouseNewsBean> houseNewsBeanArrayList = new ArrayList<>();
        adapter = new NewsAdapter(this, R.layout.item_house_news, houseNewsBeanArrayList);
        initRecyclerview(rvHouseNews, adapter);
    }

    @Override
    protected void initRecyclerview(XRecyclerView recyclerView, RecyclerView.Adapter adapter) {
        super.initRecyclerview(recyclerView, adapter);
    }

    @Override
    protected void getData() {
        // Without a network no request is sent. Both the refresh and load-more indicators are
        // ended so the list stops spinning, and the empty text and retry button are shown instead.
        if (!AppUtil.isNetworkAvailable(this)) {
            rvHouseNews.setVisibility(View.GONE);
            tvEmpty.setText("网络错误，请检查后再重试");
            tvEmpty.setVisibility(View.VISIBLE);
            btnRetry.setVisibility(View.VISIBLE);
            rvHouseNews.refreshComplete();
            rvHouseNews.loadMoreComplete();
        } else {
            getNewsList();
        }
    }

    @Override
    protected void noMore() {
        super.noMore();
        rvHouseNews.setNoMore(true);
    }


    @Override
    public void onNext(String resulte, String mothead) {
        switch (mothead) {
            case "getNewsList":
                // A body that is exactly the string "404" is treated as no matches and is not
                // parsed as JSON.
                if ("404".equals(resulte)) {
                    stop(rvHouseNews);
                    tvEmpty.setText("没有找到符合条件的资讯");
                    tvEmpty.setVisibility(View.VISIBLE);
                } else {
                    dataBean = JSON.parseObject(resulte, new TypeReference<ListDataBean<HouseNewsBean>>() {
                    });
                    rvHouseNews.setVisibility(View.VISIBLE);
                    tvEmpty.setVisibility(View.GONE);
                    btnRetry.setVisibility(View.GONE);
                    totalCount = dataBean.getCount();
                    // Page 1 replaces the adapter contents, as after a pull-to-refresh; page 2 and
                    // later append, so rows accumulate in request order.
                    if (currentPage == 1) {
                        rvHouseNews.refreshComplete();
                        adapter.setDatas(dataBean.getRows());
                    } else {
                        rvHouseNews.loadMoreComplete();
                        adapter.addDatas(dataBean.getRows());
                    }
                }
                break;
        }
    }

    @OnClick(R.id.iv_left)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
        }
    }

    private void getNewsList() {
        Map<String, Object> objectHashMap = new HashMap<>();
        // The request carries the property id, the page size and the current page index, where
        // index 1 is the first page, as onNext assumes.
        objectHashMap.put("hid", hid);
        objectHashMap.put("pagesize", pageSize);
        objectHashMap.put("pageindex", currentPage);
        HttpPost httpPost = new HttpPost("getNewsList", "https://api.estate-app.example/v1/Search/news", objectHashMap);
        httpPost.setShowProgress(isShowProgress);
        manager.doHttpDeal(httpPost);
    }
}
