/*
 * Lists all floor plans of one property, page by page. initViews reads the property id, name and
 * sales phone from string extras, starts a refresh and attaches a HouseTypeAdapter built with the
 * name. getData overrides the base hook: it either shows the network-error state with a retry
 * button or posts a getHouseType request for the inherited currentPage and pageSize. onNext parses
 * each reply into a ListDataBean, stores its count in totalCount and replaces or appends rows. The
 * retry button calls onRefresh again.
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
import com.zenbetia.phfc.adapter.HouseTypeAdapter;
import com.zenbetia.phfc.entity.HouseTypeBean;
import com.zenbetia.phfc.entity.ListDataBean;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpPost;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.utils.AppUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class HouseTypeListActivity extends RecyclerActivity {
    @Bind(R.id.iv_left)
    ImageView ivLeft;
    @Bind(R.id.tv_mid)
    TextView tvMid;
    @Bind(R.id.rv_houseType)
    XRecyclerView rvHouseType;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;
    @Bind(R.id.btn_retry)
    Button btnRetry;
    private int id;
    private ListDataBean<HouseTypeBean> dataBean;
    private HouseTypeAdapter houseTypeAdapter;
    private String name;
    private String sellhottel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_house_type_list;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // id must be a decimal string extra; parseInt throws on a missing or non-numeric value.
        id = Integer.parseInt(getIntent().getStringExtra("id"));
        name = getIntent().getStringExtra("name");
        sellhottel = getIntent().getStringExtra("sellhottel");

        onRefresh();

        ArrayList<HouseTypeBean> houseTypeList = new ArrayList<>();
        // The property name is handed to the adapter when it is built, while the phone number is
        // passed later, on each response.
        houseTypeAdapter = new HouseTypeAdapter(this, R.layout.item_type, houseTypeList, name);
        initRecyclerview(rvHouseType, houseTypeAdapter);
    }

    @Override
    public void initToolBar() {
        tvMid.setText("所有户型");
        tvEmpty.setVisibility(View.GONE);
        btnRetry.setVisibility(View.GONE);
    }

    @Override
    protected void initRecyclerview(XRecyclerView recyclerView, RecyclerView.Adapter adapter) {
        super.initRecyclerview(recyclerView, adapter);
    }

    @Override
    protected void getData() {
        // When offline, the list is hidden and both refresh and load-more are marked complete, so
        // neither indicator keeps running while the retry button waits.
        if (!AppUtil.isNetworkAvailable(this)) {
            rvHouseType.setVisibility(View.GONE);
            tvEmpty.setText("网络错误，请检查后再重试");
            tvEmpty.setVisibility(View.VISIBLE);
            btnRetry.setVisibility(View.VISIBLE);
            rvHouseType.refreshComplete();
            rvHouseType.loadMoreComplete();
        } else {
            getHouseType();
        }
    }

    @Override
    protected void noMore() {
        super.noMore();
        rvHouseType.setNoMore(true);
    }

    @Override
    public void onNext(String resulte, String mothead) {
        // Every reply is parsed as a page of HouseTypeBean without checking mothead; getHouseType
        // is the only request this activity sends.
        dataBean = JSON.parseObject(resulte, new TypeReference<ListDataBean<HouseTypeBean>>() {
        });
        tvEmpty.setVisibility(View.GONE);
        btnRetry.setVisibility(View.GONE);
        rvHouseType.setVisibility(View.VISIBLE);
        totalCount = dataBean.getCount();

        // The number is set before setDatas or addDatas, so the adapter already holds it when the
        // new rows are passed in.
        houseTypeAdapter.setSellhottel(sellhottel);

        // currentPage 1 replaces the list and 2 or more appends; with pageSize 10 and full pages,
        // the second reply adds rows 11 to 20.
        if (currentPage == 1) {
            rvHouseType.refreshComplete();
            houseTypeAdapter.setDatas(dataBean.getRows());
        } else {
            rvHouseType.loadMoreComplete();
            houseTypeAdapter.addDatas(dataBean.getRows());
        }
    }

    @OnClick({R.id.iv_left, R.id.btn_retry})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.btn_retry:
                onRefresh();
                break;
        }
    }

    private void getHouseType() {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("id", id);
        paramsMap.put("pagesize", pageSize);
        paramsMap.put("pageindex", currentPage);
        HttpPost httpPost = new HttpPost("getHouseType", "https://api.estate-app.example/v1/NewHouse/houseType", paramsMap);
        httpPost.setShowProgress(isShowProgress);
        manager.doHttpDeal(httpPost);
    }
}
