/*
 * Lists hot-selling properties page by page, with pull-to-refresh and load-more, on top of
 * RecyclerActivity, which holds currentPage, pageSize, totalCount and isShowProgress. getData runs
 * the inherited step first. When offline it shows a network error and a retry button; otherwise
 * getHotSellList posts the page request tagged "getHotSellList". onNext handles that tag: page 1
 * replaces the adapter's rows, a later page appends to them, and "404" shows the empty message.
 * Picasso loading for the adapter's tag pauses while the list scrolls.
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
import com.zenbetia.phfc.adapter.HotSellAdapter;
import com.zenbetia.phfc.entity.HotSellBean;
import com.zenbetia.phfc.entity.ListDataBean;
import com.squareup.picasso.Picasso;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpPost;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.utils.AppUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class HotSellActivity extends RecyclerActivity {

    @Bind(R.id.iv_left)
    ImageView ivLeft;
    @Bind(R.id.tv_mid)
    TextView tvMid;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;
    @Bind(R.id.btn_retry)
    Button btnRetry;
    @Bind(R.id.rv_hotsell)
    XRecyclerView rvHotsell;

    private HotSellAdapter hotSellAdapter;


    private ListDataBean<HotSellBean> dataBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_hot_sell;
    }

    @Override
    public void initToolBar() {
        tvMid.setText("火爆楼盘");
        // The empty message and the retry button both start hidden; getData and onNext show them
        // later as needed.
        tvEmpty.setVisibility(View.GONE);
        btnRetry.setVisibility(View.GONE);


    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        onRefresh();
        ArrayList<HotSellBean> arrayList = new ArrayList<>();
        hotSellAdapter = new HotSellAdapter(this, R.layout.item_hotsell, arrayList);
        initRecyclerview(rvHotsell, hotSellAdapter);

        rvHotsell.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Image loads for the adapter's tag pause
                // while the list scrolls and resume once it stops.
                if (newState==RecyclerView.SCROLL_STATE_IDLE){
                    //停止滚动时恢复加载图片
                    Picasso.with(HotSellActivity.this).resumeTag(hotSellAdapter.getTag());
                }else {
                    //滚动时暂停加载图片
                    Picasso.with(HotSellActivity.this).pauseTag(hotSellAdapter.getTag());
                }
            }

        });
    }

    /**
     * Only passes the call on to RecyclerActivity; it adds no setup of its own.
     */
    @Override
    protected void initRecyclerview(XRecyclerView mRecyclerview, RecyclerView.Adapter mAdapter) {
        super.initRecyclerview(mRecyclerview, mAdapter);

    }

    @Override
    public void onNext(String resulte, String mothead) {
        switch (mothead) {
            case "getHotSellList":
                // On "404" the refresh or load-more ends and the empty message is shown. A first
                // page also clears the rows; a later page keeps those already loaded.
                if ("404".equals(resulte)) {
                    stop(rvHotsell);
                    if (currentPage == 1) {
                        hotSellAdapter.setDatas(null);
                    }
                    tvEmpty.setText("没有找到符合条件的楼盘");
                    tvEmpty.setVisibility(View.VISIBLE);
                } else {
                    rvHotsell.setVisibility(View.VISIBLE);
                    tvEmpty.setVisibility(View.GONE);
                    btnRetry.setVisibility(View.GONE);
                    dataBean = JSON.parseObject(resulte, new TypeReference<ListDataBean<HotSellBean>>() {
                    });
                    // The response's count is stored in the inherited totalCount each time a page
                    // arrives.
                    totalCount = dataBean.getCount();
                    //下拉刷新清除之前的数据
                    if (currentPage == 1) {
                        // refreshComplete ends a pull-down and loadMoreComplete ends a load-more;
                        // for example, with a pageSize of 10, page 3 appends up to 10 rows after
                        // the first 20.
                        rvHotsell.refreshComplete();
                        hotSellAdapter.setDatas(dataBean.getRows());
                    } else {
                        rvHotsell.loadMoreComplete();
                        hotSellAdapter.addDatas(dataBean.getRows());
                    }
                }
                break;
        }

    }
//继承自中间类的获取方法

    @Override
    protected void getData() {
        // The inherited getData runs first, whatever the network state.
        super.getData();
        if (!AppUtil.isNetworkAvailable(this)) {
            rvHotsell.setVisibility(View.GONE);
            tvEmpty.setText("网络错误，请检查后再重试");
            tvEmpty.setVisibility(View.VISIBLE);
            btnRetry.setVisibility(View.VISIBLE);
            // Offline can happen during a refresh or a load-more, so both completion calls are
            // made to end whichever one is running.
            rvHotsell.refreshComplete();
            rvHotsell.loadMoreComplete();
        } else {
            getHotSellList();
        }
    }

    @Override
    protected void noMore() {
        super.noMore();
        rvHotsell.setNoMore(true);
    }

    @OnClick({R.id.iv_left, R.id.btn_retry})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.btn_retry:
                // Retry starts over with a refresh rather than reloading only the page that
                // failed.
                onRefresh();
                break;
        }
    }

    private void getHotSellList() {
        Map<String, Object> paramet = new HashMap<>();
        // Page size and index come from the inherited state, so the rows handled in onNext match
        // currentPage.
        paramet.put("pagesize", pageSize);
        paramet.put("pageindex", currentPage);
        HttpPost post = new HttpPost("getHotSellList", "https://api.example/v1/HotSell/lists", paramet);
        post.setShowProgress(isShowProgress);
        manager.doHttpDeal(post);
    }


}
