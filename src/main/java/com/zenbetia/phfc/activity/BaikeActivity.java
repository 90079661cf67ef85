/*
 * Shows a category menu, a tag cloud of the chosen category's child categories, and a paged
 * article list. On start it requests the categories (with caching) and the first page of the index
 * feed. Picking a menu item fills the tag cloud with that category's children. Tapping a tag
 * stores its catid, clears index and refreshes, so later pages come from the search request for
 * that catid. Paging state (currentPage, pageSize, totalCount) comes from RecyclerActivity;
 * getData picks the request and onNext routes each reply by its method tag.
 */
package com.zenbetia.phfc.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zenbetia.phfc.R;
import com.zenbetia.phfc.adapter.BaikeAdapter;
import com.zenbetia.phfc.adapter.BaikeMenuAdapter;
import com.zenbetia.phfc.entity.BaikeBean;
import com.zenbetia.phfc.entity.HouseNewsBean;
import com.zenbetia.phfc.entity.ListDataBean;
import com.zenbetia.phfc.utils.LogUtil;
import com.zenbetia.phfc.widget.TagCloudView;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpPost;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.utils.AppUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BaikeActivity extends RecyclerActivity {
    @Bind(R.id.iv_left)
    ImageView ivLeft;
    @Bind(R.id.tv_mid)
    TextView tvMid;
    @Bind(R.id.lv_menu)
    ListView lvMenu;
    @Bind(R.id.tag_baike)
    TagCloudView tagBaike;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;
    @Bind(R.id.rv_baike)
    XRecyclerView rvBaike;

    private List<BaikeBean> baikeBeanList;
    private BaikeMenuAdapter menuAdapter;
    private BaikeAdapter adapter;
    private ListDataBean<HouseNewsBean> baikeDataBean;
    private ListDataBean<HouseNewsBean> indexDataBean;

    /**
     * True while the index feed is in use. Once a tag is tapped it is set to false and never set
     * back here, so getData only requests the catid search after that.
     */
    private boolean index = true;
    /**
     * Lines up by position with childBeanList: tag i is the catname of childBeanList.get(i).
     */
    private List<String> tags = new ArrayList<>();
    /**
     * Selected flag per tag position. On each menu pick, the picked category's positions are put
     * back to false.
     */
    private HashMap<Integer, Boolean> childMap = new HashMap<>(0);
    private List<BaikeBean.ChildBean> childBeanList = new ArrayList<>();

    /**
     * Child category id of the last tapped tag; getNewsList sends it.
     */
    private int catid;

    @Override
    public int getLayoutId() {
        return R.layout.activity_baike;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {

        // Starts empty; the menu fills when the getBaikeCategory reply reaches onNext and calls
        // setmData.
        List<BaikeBean> list = new ArrayList<>();
        menuAdapter = new BaikeMenuAdapter(this, list, R.layout.item_baike_category);
        lvMenu.setAdapter(menuAdapter);

        getBaikeCategory();

        lvMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                tagBaike.setVisibility(View.VISIBLE);
                Object item = lvMenu.getItemAtPosition(position);
                if (item != null && item instanceof BaikeBean) {
                    tags.clear();
                    childBeanList.clear();
                    // For a category with three children, tags and childBeanList get entries 0..2
                    // and childMap keys 0..2 become false, so no tag starts selected.
                    for (int i = 0; i < ((BaikeBean) item).getChild().size(); i++) {
                        tags.add(((BaikeBean) item).getChild().get(i).getCatname());
                        childBeanList.add(((BaikeBean) item).getChild().get(i));
                        childMap.put(i, false);
                    }
                    tagBaike.setTags(tags);
                    // The tapped row is colored and the adapter's current position set.
                    // notifyDataSetInvalidated then rebuilds every row from the adapter.
                    view.setBackgroundColor(getResources().getColor(R.color.whiteOne));
                    menuAdapter.setmCurrentPos(position);
                    menuAdapter.notifyDataSetInvalidated();
                }
            }
        });

        tagBaike.setOnTagClickListener(new TagCloudView.OnTagClickListener() {
            @Override
            public void onTagClick(int position) {
                // position indexes childBeanList. With three tags, tapping the second gives
                // position 1, childMap becomes {0:false,1:true,2:false}, and that child's catid is
                // stored.
                catid = childBeanList.get(position).getCatid();
                bindPositionView(position, childMap);
                tagBaike.setTagsByPosition(childMap, tags);
                // index must be false before onRefresh, so any getData call it leads to picks
                // getNewsList.
                index = false;
                onRefresh();
            }
        });

        List<HouseNewsBean> houseNewsBeens = new ArrayList<>();
        adapter = new BaikeAdapter(this, R.layout.item_baike, houseNewsBeens);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        rvBaike.setLayoutManager(layoutManager);
        // Pull-to-refresh is off and load-more is on. The activity is the loading listener, so
        // reaching the end goes through RecyclerActivity's load-more handling.
        rvBaike.setLoadingMoreEnabled(true);
        rvBaike.setPullRefreshEnabled(false);
        rvBaike.setRefreshProgressStyle(22);
        rvBaike.setLoadingListener(this);
        rvBaike.setLoadingMoreProgressStyle(25);
        rvBaike.setAdapter(adapter);

        // First load: index is still true, so this starts the index feed.
        onRefresh();

    }

    @Override
    protected void getData() {
        // Without a network connection no request is sent, and the list's loading ends.
        if (AppUtil.isNetworkAvailable(this)) {
            // The general index before any tag tap; the catid search after.
            if (index) {
                getBaikeIndex();
            } else {
                getNewsList();
            }
        } else {
            stop(rvBaike);
        }
    }

    @Override
    protected void noMore() {
        // Runs the base behaviour, then makes the list show its no-more state and stop loading
        // further pages.
        super.noMore();
        rvBaike.setNoMore(true);
    }

    @Override
    public void initToolBar() {
        tvMid.setText("房产百科");
        // The empty text starts hidden; only a "404" reply to getNewsList shows it.
        tvEmpty.setVisibility(View.GONE);
    }

    @Override
    public void onNext(String resulte, String mothead) {
        // Replies are told apart by the tag given to each HttpPost. A tag with no case here is
        // ignored.
        switch (mothead) {
            case "getBaikeCategory":
                // The reply is a JSON array of categories, and it replaces the menu's data.
                baikeBeanList = JSON.parseArray(resulte, BaikeBean.class);
                menuAdapter.setmData(baikeBeanList);
                break;
            case "getBaikeIndex":
                indexDataBean = JSON.parseObject(resulte, new TypeReference<ListDataBean<HouseNewsBean>>() {
                });
                // An index reply hides the tag cloud; it shows again only after a menu pick.
                tagBaike.setVisibility(View.GONE);
                // totalCount is stored in the base-class field. Page 1 replaces the adapter rows
                // and ends the refresh; any later page appends rows and ends the load-more.
                totalCount = indexDataBean.getCount();
                if (currentPage == 1) {
                    rvBaike.refreshComplete();
                    adapter.setDatas(indexDataBean.getRows());
                } else {
                    rvBaike.loadMoreComplete();
                    adapter.addDatas(indexDataBean.getRows());
                }
                break;
            case "getNewsList":
                // The literal reply "404" marks a category with no articles: loading stops, and
                // the empty text takes the list's place.
                if ("404".equals(resulte)) {
                    LogUtil.d("百科内容无");
                    stop(rvBaike);
                    tvEmpty.setVisibility(View.VISIBLE);
                    rvBaike.setVisibility(View.GONE);
                } else {
                    // A normal reply undoes the empty state first, so a later category with
                    // articles shows the list again.
                    tvEmpty.setVisibility(View.GONE);
                    rvBaike.setVisibility(View.VISIBLE);
                    baikeDataBean = JSON.parseObject(resulte, new TypeReference<ListDataBean<HouseNewsBean>>() {
                    });
                    totalCount = baikeDataBean.getCount();
                    if (currentPage == 1) {
                        rvBaike.refreshComplete();
                        adapter.setDatas(baikeDataBean.getRows());
                    } else {
                        rvBaike.loadMoreComplete();
                        adapter.addDatas(baikeDataBean.getRows());
                    }
                }

                break;
        }
    }

    private void bindPositionView(int position, HashMap<Integer, Boolean> childMap) {
        // Walks keys 0..size-1, setting only position to true. With size 4 and position 2 it gives
        // {0:false,1:false,2:true,3:false}. A position at or past size leaves every key false.
        for (int i = 0; i < childMap.size(); i++) {
            if (i == position) {
                childMap.put(i, true);
            } else {
                childMap.put(i, false);
            }
        }
    }

    /*
    * 百科分类
    * */
    private void getBaikeCategory() {
        HashMap<String, Object> hashMap = new HashMap<>();
        HttpPost postEntity = new HttpPost("getBaikeCategory", "https://api.realty-app.example/v1/Baike/category", hashMap);
        postEntity.setShowProgress(false);
        // No parameters are sent. setCache(true) asks the request layer to cache the category
        // list.
        postEntity.setCache(true);
        manager.doHttpDeal(postEntity);
    }

    /*
    * 百科首页
    * */
    private void getBaikeIndex() {
        Map<String, Object> params = new HashMap<>();
        // pageSize and currentPage come from RecyclerActivity, so the same request serves page 1
        // and every load-more page.
        params.put("pagesize", pageSize);
        params.put("pageindex", currentPage);
        HttpPost postEntity = new HttpPost("getBaikeIndex", "https://api.realty-app.example/v1/Baike/index", params);
        postEntity.setShowProgress(false);
        manager.doHttpDeal(postEntity);
    }

    /*
    * 百科搜索列表
    * */
    private void getNewsList() {
        Map<String, Object> params = new HashMap<>();
        // getData only calls this after a tag tap has cleared index, and that tap has already set
        // catid.
        params.put("catid", catid);
        params.put("pagesize", pageSize);
        params.put("pageindex", currentPage);
        HttpPost postEntity = new HttpPost("getNewsList", "https://api.realty-app.example/v1/Search/news", params);
        postEntity.setShowProgress(false);
        manager.doHttpDeal(postEntity);
    }

    @OnClick(R.id.iv_left)
    public void onViewClicked(View view) {
        // Only the back image is wired to this handler, so there is one case.
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
        }
    }
}
