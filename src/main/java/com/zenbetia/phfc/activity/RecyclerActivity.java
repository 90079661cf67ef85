/*
 * Base for paged, pull-to-refresh list screens. It holds the page number, page size and total
 * count, and it acts as the list's loading listener. onRefresh and onLoadMore move the page and
 * call getData, which subclasses override to fetch data. Responses go to setData or to a
 * subclass's own onNext, and noMore and stop end loading.
 */
package com.zenbetia.phfc.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zenbetia.phfc.base.RxBaseActivity;
import com.zenbetia.phfc.entity.ListDataBean;
import com.zenbetia.phfc.utils.recyclerview.CommonAdapter;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.exception.ApiException;

import java.util.HashMap;
import java.util.Map;

/**
 * RecyclerView刷新加载界面
 */
public class RecyclerActivity extends RxBaseActivity implements XRecyclerView.LoadingListener {

    private ListDataBean<?> dataBean;
    public int pageSize = 10;
    //当前页码
    public int currentPage = 1;
    //总条数
    public int totalCount = 0;
    //设置是否弹出进度条
    public boolean isShowProgress = true;
    //查询参数
    public Map<String, Object> recylcerMap;

    @Override
    public void onNext(String resulte, String mothead) {

    }

    @Override
    public void onError(ApiException e) {
        super.onError(e);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {

    }

    @Override
    public void initToolBar() {

    }

    @Override
    public void onRefresh() {
        currentPage = 1;
        // A refresh turns progress on and a load-more turns it off; NewsActivity reads
        // isShowProgress when it builds its request.
        isShowProgress = true;
        getData();
    }

    @Override
    public void onLoadMore() {
        // Example: with pageSize 10 and totalCount 25, pages two and three load; at page three, 30
        // is not below 25, so noMore runs. A response must set totalCount before this can advance
        // past page one.
        if (currentPage * pageSize < totalCount) {
            currentPage++;
            isShowProgress = false;
            getData();
        } else {
            noMore();
        }
    }

    //加载数据
    protected void getData() {

    }

    //没有更多数据
    protected void noMore() {

    }

    //结束
    protected void stop(XRecyclerView xRecyclerView) {
        xRecyclerView.loadMoreComplete();
        xRecyclerView.refreshComplete();
    }

    protected void setData(String resulte, ListDataBean<?> dataBean, XRecyclerView xRecyclerView, CommonAdapter adapter) {
        this.dataBean = dataBean;
        // Both branches store the count; page one replaces the adapter's rows, and later pages
        // append to them.
        if (dataBean.getCount() == 0) {
            totalCount = 0;
        } else {
            totalCount = dataBean.getCount();
        }
        if (currentPage == 1) {
            xRecyclerView.refreshComplete();
            adapter.setDatas(dataBean.getRows());
        } else {
            xRecyclerView.loadMoreComplete();
            adapter.addDatas(dataBean.getRows());
        }

    }

    //初始化recyclerview的通用方法
    protected void initRecyclerview(XRecyclerView xRecyclerView, RecyclerView.Adapter adapter) {
        // The map captures pageSize and currentPage as they are at this call; later page changes
        // do not update it.
        recylcerMap = new HashMap<>();
        recylcerMap.put("pagesize", pageSize);
        recylcerMap.put("currentpage", currentPage);
        //设置布局管理器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xRecyclerView.setLayoutManager(linearLayoutManager);
        xRecyclerView.setLoadingMoreEnabled(true);
        xRecyclerView.setPullRefreshEnabled(true);
        xRecyclerView.setRefreshProgressStyle(22);
        xRecyclerView.setLoadingListener(this);
        xRecyclerView.setLoadingMoreProgressStyle(25);
        xRecyclerView.setAdapter(adapter);
    }
}
