/*
 * Shows a paged list of house news items in a pull-to-refresh list that relies on
 * RecyclerActivity's paging state. initViews sets up the adapter and the list, then calls
 * onRefresh, which resets to page one and calls getData. getData either shows the offline message
 * with a retry button or posts a request carrying pageSize and currentPage. The response comes
 * back through onNext, which wraps each row for the multi-type adapter. On page one it replaces
 * the list, and on later pages it appends. The retry button restarts at page one through
 * onRefresh.
 */
package com.zenbetia.phfc.activity;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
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
import com.zenbetia.phfc.adapter.MultipleItemsAdapter;
import com.zenbetia.phfc.entity.HouseNewsBean;
import com.zenbetia.phfc.entity.HouseNewsItem;
import com.zenbetia.phfc.entity.ListDataBean;
import com.zenbetia.phfc.entity.MultipleItem;
import com.zenbetia.phfc.utils.LogUtil;
import com.squareup.picasso.Picasso;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpPost;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.utils.AppUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 房产资讯
 */
public class NewsActivity extends RecyclerActivity {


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
    /**
     * Last parsed page; its count becomes totalCount, which onLoadMore compares against
     * currentPage * pageSize.
     */
    private ListDataBean<HouseNewsBean> dataBean;
    private MultipleItemsAdapter adapter;
    /**
     * Scratch list reused for each response: it is cleared and refilled with the current page's
     * rows before being handed to the adapter.
     */
    private List<MultipleItem> multipleItemList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_news;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        ArrayList<MultipleItem> multipleItems = new ArrayList<>();
        adapter = new MultipleItemsAdapter(this, multipleItems);
        initRecyclerview(rvHouseNews, adapter);

        // 滑动的时候停止加载图片
        rvHouseNews.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Image loads tagged with the adapter's tag run only while the list is idle
                    // and are paused during drags and flings.
                    Picasso.with(NewsActivity.this).resumeTag(adapter.getTag());
                } else {
                    Picasso.with(NewsActivity.this).pauseTag(adapter.getTag());
                }
            }
        });
        rvHouseNews.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        onRefresh();
    }

    @Override
    protected void initRecyclerview(XRecyclerView recyclerView, RecyclerView.Adapter adapter) {
        super.initRecyclerview(recyclerView, adapter);
    }

    @Override
    protected void getData() {
        // Both refreshComplete and loadMoreComplete are called because this path can be reached
        // from either a pull-to-refresh or a load-more.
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
    public void initToolBar() {
        tvMid.setText("房产资讯");
        tvEmpty.setVisibility(View.GONE);
        btnRetry.setVisibility(View.GONE);
    }


    @Override
    public void onNext(String resulte, String mothead) {
        //如果= 404 没有查询到数据；加载更多时保留已加载的行
        if ("404".equals(resulte)) {
            LogUtil.d("无数据");
            stop(rvHouseNews);
            // On a later page nothing is hidden, so rows already shown stay; stop has already
            // ended both loading indicators either way.
            if (currentPage == 1) {
                tvEmpty.setText("暂无数据");
                tvEmpty.setVisibility(View.VISIBLE);
                rvHouseNews.setVisibility(View.GONE);
            }
        } else {
            // Any result other than "404" is parsed as a JSON page of HouseNewsBean rows with a
            // total count.
            dataBean = JSON.parseObject(resulte,
                    new TypeReference<ListDataBean<HouseNewsBean>>() {
                    });
            tvEmpty.setVisibility(View.GONE);
            btnRetry.setVisibility(View.GONE);
            rvHouseNews.setVisibility(View.VISIBLE);
            totalCount = dataBean.getCount();
            multipleItemList.clear();
            // Each row is wrapped in a HouseNewsItem so the multi-type adapter can hold it as a
            // MultipleItem.
            for (HouseNewsBean bean : dataBean.getRows()) {
                HouseNewsItem item = new HouseNewsItem();
                item.setBean(bean);
                multipleItemList.add(item);
            }
            // Example: with pageSize 10, page one replaces the adapter's items with ten rows, and
            // a load-more to page two appends the next ten.
            if (currentPage == 1) {
                rvHouseNews.refreshComplete();
                adapter.setDatas(multipleItemList);
            } else {
                rvHouseNews.loadMoreComplete();
                adapter.addDatas(multipleItemList);
            }
        }
    }

    @OnClick({R.id.iv_left, R.id.btn_retry})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.btn_retry:
                // Retry goes through onRefresh, so it always restarts from page one with progress
                // shown.
                onRefresh();
                break;
        }
    }

    // 房产资讯
    private void getNewsList() {
        Map<String, Object> map = new HashMap<>();
        map.put("pagesize", pageSize);
        map.put("pageindex", currentPage);
        HttpPost post = new HttpPost("getNewsList", "https://api.house-app.example/v1/Search/news", map);
        // isShowProgress is true after onRefresh and false after onLoadMore, so only a fresh load
        // shows the progress indicator.
        post.setShowProgress(isShowProgress);
        manager.doHttpDeal(post);
    }

}
