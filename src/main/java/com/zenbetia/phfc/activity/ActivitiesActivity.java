/*
 * Lists the activities of one housing project, one page at a time, using the paging fields of
 * RecyclerActivity. getData posts the project id from the "id" extra with the page size and index.
 * onNext treats "404" as no data, and otherwise parses the page and hands it to setData together
 * with the raw text.
 */
package com.zenbetia.phfc.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zenbetia.phfc.R;
import com.zenbetia.phfc.adapter.ActivityListAdapter;
import com.zenbetia.phfc.entity.ActivityBean;
import com.zenbetia.phfc.entity.ListDataBean;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpPost;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 热销楼盘的全部活动，点击进入活动详情
 */
public class ActivitiesActivity extends RecyclerActivity {
    private XRecyclerView xrvActivities;
    private TextView tvEmpty;
    private ActivityListAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_activities;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        xrvActivities = (XRecyclerView) findViewById(R.id.xrv_activities);
        tvEmpty = (TextView) findViewById(R.id.tv_empty);
        adapter = new ActivityListAdapter(this, R.layout.item_activity_list, new ArrayList<ActivityBean>());
        // The adapter starts empty and is filled by setData as pages arrive.
        initRecyclerview(xrvActivities, adapter);
        findViewById(R.id.iv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Requested only after the list and adapter exist, since onNext writes into them.
        getData();
    }

    @Override
    public void initToolBar() {
        ((TextView) findViewById(R.id.tv_mid)).setText("楼盘活动");
    }

    @Override
    protected void getData() {
        Map<String, Object> map = new HashMap<>();
        // A missing "id" extra sends a null hsid.
        map.put("hsid", getIntent().getStringExtra("id"));
        map.put("pagesize", pageSize);
        map.put("pageindex", currentPage);
        HttpPost post = new HttpPost("getHouseActivities", "https://api.estate-app.example/v1/HotSell/activitys", map);
        // isShowProgress comes from RecyclerActivity and decides whether the loading dialog
        // appears for this page.
        post.setShowProgress(isShowProgress);
        manager.doHttpDeal(post);
    }

    @Override
    protected void noMore() {
        // Marks the list as having no further pages.
        xrvActivities.setNoMore(true);
    }

    @Override
    public void onNext(String resulte, String mothead) {
        if ("404".equals(resulte)) {
            stop(xrvActivities);
            // The empty hint shows only when the first page has nothing; on later pages the list
            // keeps what it already shows.
            tvEmpty.setVisibility(currentPage == 1 ? View.VISIBLE : View.GONE);
            return;
        }
        tvEmpty.setVisibility(View.GONE);
        // The anonymous TypeReference subclass keeps the generic ActivityBean type that fastjson
        // needs to build the list items.
        ListDataBean<ActivityBean> dataBean = JSON.parseObject(resulte, new TypeReference<ListDataBean<ActivityBean>>() {
        });
        setData(resulte, dataBean, xrvActivities, adapter);
    }
}
