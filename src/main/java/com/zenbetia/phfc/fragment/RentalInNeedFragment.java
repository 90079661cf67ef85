/*
 * Shows a paged, pull-to-refresh list of RentalInNeedBean rows. initViews wires the XRecyclerView
 * to a RentalInNeedAdapter, registers this fragment as its loading listener and starts onRefresh.
 * onRefresh and onLoadMore set currentPage and call getData, which posts pagesize and pageindex.
 * onNext parses the JSON reply and, depending on currentPage, replaces or appends the adapter's
 * rows. currentPage and totalCount are state shared between the sending side and onNext.
 */
package com.zenbetia.phfc.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zenbetia.phfc.R;
import com.zenbetia.phfc.adapter.RentalInNeedAdapter;
import com.zenbetia.phfc.base.RxBaseFragment;
import com.zenbetia.phfc.entity.ListDataBean;
import com.zenbetia.phfc.entity.RentalInNeedBean;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpPost;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RentalInNeedFragment extends RxBaseFragment implements XRecyclerView.LoadingListener {
    private RentalInNeedAdapter adapter;
    private ListDataBean<RentalInNeedBean> dataBean;
    /**
     * pageSize is rows per request; currentPage is 1-based and tells onNext whether a reply is a
     * refresh or a load-more; totalCount is the count from the latest reply.
     */
    private int pageSize = 10, currentPage = 1, totalCount = 0;
    /**
     * Reused buffer: cleared and refilled with each reply's rows before being passed to the
     * adapter.
     */
    private List<RentalInNeedBean> list = new ArrayList<>();
    @Bind(R.id.rv_rentalInNeed)
    XRecyclerView mRv;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_rentalinneed;
    }

    @Override
    public void initViews() {
        List<RentalInNeedBean> datas = new ArrayList<>();

        adapter = new RentalInNeedAdapter(getActivity(), R.layout.item_rental_in_need, datas);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(OrientationHelper.VERTICAL);
        mRv.setLayoutManager(manager);
        mRv.setLoadingMoreEnabled(true);
        mRv.setPullRefreshEnabled(true);
        mRv.setRefreshProgressStyle(22);
        mRv.setLoadingListener(this);
        mRv.setLoadingMoreProgressStyle(25);
        mRv.setAdapter(adapter);
        //初始化刷新
        onRefresh();
    }

    @Override
    public void onNext(String resulte, String mothead) {
        dataBean = JSON.parseObject(resulte, new TypeReference<ListDataBean<RentalInNeedBean>>() {
        });
        totalCount = dataBean.getCount();
        list.clear();
        // getRows must not be null here, or the for-each loop throws a NullPointerException.
        for (RentalInNeedBean item : dataBean.getRows()) {
            list.add(item);
        }
        // A page-1 reply ends the pull-refresh animation and replaces all rows; any later page
        // ends the load-more footer and appends.
        if (currentPage == 1) {
            mRv.refreshComplete();
            adapter.setDatas(list);
        } else {
            mRv.loadMoreComplete();
            adapter.addDatas(list);
        }
    }

    @Override
    public void onRefresh() {
        currentPage = 1;
        getData();
    }

    @Override
    public void onLoadMore() {
        // With pageSize 10 and totalCount 25, pages 2 and 3 are requested (10 < 25, 20 < 25); then
        // 30 is not below 25, so noMore is shown instead of a request.
        if (currentPage * pageSize < totalCount) {
            currentPage += 1;
            getData();
        } else {
            noMore();
        }
    }

    protected void getData() {
        getRentalInNeed();
    }

    protected void noMore() {
        mRv.setNoMore(true);
    }

    private void getRentalInNeed() {
        final Map<String, Object> map = new HashMap<>();
        map.put("pagesize", pageSize);
        map.put("pageindex", currentPage);
        HttpPost httpPost = new HttpPost("getRentalInNeedList", "https://api.housing.example/v1/RentalInNeed/lists", map);
        // The request's own progress indicator is turned off because the list shows its own
        // refresh and load-more indicators.
        httpPost.setShowProgress(false);
        fmanager.doHttpDeal(httpPost);
    }
}
