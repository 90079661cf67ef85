/*
 * Shows the user's own second-hand house listings page by page in a pull-to-refresh list, and lets
 * the user open, edit, mark urgent, refresh or delete them, either one row at a time or as a
 * ticked batch. getData checks the network and sends a page request. Each reply comes back to
 * onNext under its request name, which updates the count label, the empty and retry views and the
 * adapter. The activity and its inner adapter share isEdit, isSelectedAll and chooseList, so the
 * adapter must be notified after any of them changes. Successful refresh, urgency and batch delete
 * replies post a string on RxBus, and an "EditSecondHouse" bus event triggers onRefresh here.
 */
package com.zenbetia.phfc.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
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
import com.zenbetia.phfc.entity.ListDataBean;
import com.zenbetia.phfc.entity.LogoBean;
import com.zenbetia.phfc.entity.SecondHouseBean;
import com.zenbetia.phfc.utils.LogUtil;
import com.zenbetia.phfc.utils.TimeUtils;
import com.zenbetia.phfc.utils.ToastUtil;
import com.zenbetia.phfc.utils.recyclerview.CommonAdapter;
import com.zenbetia.phfc.utils.recyclerview.ViewHolder;
import com.squareup.picasso.Picasso;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.RxBus;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.exception.ApiException;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpManager;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpPost;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpOnNextListener;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.utils.AppUtil;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.utils.SPUtils;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

/**
 * 出售管理页面
 */
public class SalesManagerActivity extends RecyclerActivity {
    @Bind(R.id.tv_mySales)
    TextView tvMySales;
    @Bind(R.id.tv_edit)
    TextView tvEdit;
    @Bind(R.id.tv_mid)
    TextView tvMid;
    @Bind(R.id.xrv_salesManager)
    XRecyclerView mRv;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;
    @Bind(R.id.btn_retry)
    Button btnRetry;
    @Bind(R.id.ll_editAll)
    AutoLinearLayout llEditAll;
    @Bind(R.id.tv_selectAll)
    TextView tvSelectAll;
    @Bind(R.id.tv_refresh)
    TextView tvRefresh;
    @Bind(R.id.tv_delete)
    TextView tvDelete;

    /**
     * True while the edit bar is shown. convert reads it to show or hide each row's checkbox.
     */
    private boolean isEdit = false;
    /**
     * Changed only through changeSelectedAllState, so the flag, label and icon always agree. While
     * it is true, rows from later pages are ticked as they arrive.
     */
    private boolean isSelectedAll = false;
    /**
     * The ticked rows. contains and remove compare by SecondHouseBean equality. The ids in this
     * list feed the batch refresh and delete requests, and its size feeds the count after a batch
     * delete.
     */
    private List<SecondHouseBean> chooseList;
    private Drawable drawable;
    /**
     * The last page parsed in onNext. count holds the server's total and rows holds this page's
     * listings.
     */
    private ListDataBean<SecondHouseBean> dataBean;
    private SalesManagerAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sales_manager;
    }

    @Override
    public void initToolBar() {
        tvMid.setText("出售管理");
        // The empty text and retry button stay hidden until a request result decides what to show.
        tvEmpty.setVisibility(View.GONE);
        btnRetry.setVisibility(View.GONE);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRv.setLayoutManager(layoutManager);
        mRv.setPullRefreshEnabled(true);
        mRv.setLoadingMoreEnabled(true);
        mRv.setLoadingMoreProgressStyle(7);
        mRv.addItemDecoration(new DividerItemDecoration(
                this, DividerItemDecoration.VERTICAL));
        // Created here before the adapter and the click handlers use it, because they call
        // chooseList methods without null checks.
        if (chooseList == null) {
            chooseList =  new ArrayList<SecondHouseBean>();
        }
        // The adapter starts with no rows. Rows arrive later in onNext through setDatas or
        // addDatas.
        List<SecondHouseBean> list = new ArrayList<>();
        adapter = new SalesManagerAdapter(this,R.layout.item_sales,list);
        initRecyclerview(mRv, adapter);
        // Called only after the adapter has been attached, because the reply handled in onNext
        // writes into adapter.
        onRefresh();
        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Entering edit mode always starts with no ticks and select-all off. Leaving it
                // keeps chooseList as it is, and the list is cleared on the next entry.
                if (!isEdit){
                    tvEdit.setText("取消编辑");
                    isEdit = true;
                    llEditAll.setVisibility(View.VISIBLE);
                    changeSelectedAllState(false);
                    chooseList.clear();
                }else{
                    tvEdit.setText("编辑全部");
                    isEdit = false;
                    llEditAll.setVisibility(View.GONE);
                }
                adapter.notifyDataSetChanged();
            }
        });
        // bindUntilEvent(DESTROY) ends the subscription when the activity is destroyed. Only the
        // "EditSecondHouse" string calls onRefresh; the strings this page posts itself do not
        // match it.
        RxBus.getInstance().toObserverable(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new Action1<Object>() {
            @Override
            public void call(Object o) {
                if("EditSecondHouse".equals(o)){
                    onRefresh();
                }
            }
        });
    }

    @Override
    protected void initRecyclerview(XRecyclerView recyclerView, RecyclerView.Adapter adapter) {
        super.initRecyclerview(recyclerView, adapter);
    }

    @Override
    protected void getData() {
        if (!AppUtil.isNetworkAvailable(this)){
            mRv.setVisibility(View.GONE);
            tvEmpty.setText("网络错误，请检查后再重试");
            tvEmpty.setVisibility(View.VISIBLE);
            btnRetry.setVisibility(View.VISIBLE);
            mRv.refreshComplete();
            mRv.loadMoreComplete();
        }else {
            getUserSenondHouseLists();
        }
    }

    @Override
    protected void noMore() {
        super.noMore();
        // Marks the list as having no further pages after the base handling has run.
        mRv.setNoMore(true);
    }

    @Override
    public void onNext(String resulte, String mothead) {

        switch (mothead){
            case "UserSecondHouseLists":
                // A "404" body is treated as "no listings": the refresh or load-more ends, a first
                // page's rows are cleared and the count shows 0.
                if ("404".equals(resulte)){
                    tvEmpty.setText("暂无数据");
                    tvEmpty.setVisibility(View.VISIBLE);
                    btnRetry.setVisibility(View.GONE);
                    mRv.setVisibility(View.VISIBLE);
                    stop(mRv);
                    if (currentPage == 1) {
                        adapter.setDatas(new ArrayList<SecondHouseBean>());
                        chooseList.clear();
                    }
                    totalCount = 0;
                    tvMySales.setText(getString(R.string.sales_manager, totalCount));
                }else {
                    // count is the total across all pages, not the number of rows on this page.
                    dataBean = JSON.parseObject(resulte, new TypeReference<ListDataBean<SecondHouseBean>>() {
                    });
                    tvEmpty.setVisibility(View.GONE);
                    btnRetry.setVisibility(View.GONE);
                    mRv.setVisibility(View.VISIBLE);
                    totalCount = dataBean.getCount();
                    // For example, a count of 23 shows 23 in the label, even while the adapter
                    // holds only the rows loaded so far.
                    tvMySales.setText(getString(R.string.sales_manager, totalCount));
                    // The first page replaces the rows and drops every tick, since earlier
                    // selections may no longer be listed. Later pages are appended.
                    if (currentPage == 1) {
                        mRv.refreshComplete();
                        adapter.setDatas(dataBean.getRows());
                        changeSelectedAllState(false);
                        chooseList.clear();
                    } else {
                        mRv.loadMoreComplete();
                        adapter.addDatas(dataBean.getRows());
                        // Keeps select-all covering every loaded row. Newly arrived rows join
                        // chooseList as ticked.
                        if (isSelectedAll){
                            adapter.addChooseList(dataBean.getRows());
                        }
                    }
                }
                break;
            // Reached both from the batch bar and from a row's refresh button. Edit mode is
            // closed, onRefresh is called and the event is posted on the bus.
            case "RefreshSecondHouse":
                //刷新
                ToastUtil.showShort(SalesManagerActivity.this,resulte);
                if(isEdit){
                    tvEdit.setText("编辑全部");
                    isEdit = false;
                    llEditAll.setVisibility(View.GONE);
                }
                onRefresh();
                RxBus.getInstance().post("RefreshSecondHouse");
                break;
            case "UrgencySecondHouse":
                //急售
                ToastUtil.showShort(SalesManagerActivity.this,resulte);
                onRefresh();
                RxBus.getInstance().post("UrgencySecondHouse");
                break;
            // Reached only by the batch delete, because a row's delete button uses its own
            // HttpManager. For example, 23 listings with 3 ticked show 20. Select-all is cleared
            // before the rows are removed.
            case "DelSecondHouse":
                //删除
                ToastUtil.showShort(SalesManagerActivity.this,resulte);
                changeSelectedAllState(false);
                totalCount = totalCount - chooseList.size();
                tvMySales.setText(getString(R.string.sales_manager,totalCount));
                if(isEdit){
                    tvEdit.setText("编辑全部");
                    isEdit = false;
                    llEditAll.setVisibility(View.GONE);
                }
                adapter.deleSecondHouse(true);
                RxBus.getInstance().post("DelSecondHouse");
                break;
        }
    }

    @Override
    public void onError(ApiException e) {
        super.onError(e);
        // Only error codes 1 and 2 switch to the empty or retry view. Other codes get the base
        // class handling and end the refresh or load-more.
        if (ApiException.NETWORK_ERROR == e.getCode() || ApiException.HTTP_ERROR == e.getCode()){
            // Both indicators are stopped because the failed request may have been either a
            // refresh or a load-more.
            tvEmpty.setVisibility(View.VISIBLE);
            mRv.setVisibility(View.GONE);
            btnRetry.setVisibility(View.VISIBLE);
            mRv.refreshComplete();
            mRv.loadMoreComplete();
        } else {
            stop(mRv);
        }
    }

    @OnClick({R.id.tv_selectAll, R.id.tv_refresh, R.id.tv_delete,R.id.iv_left,R.id.btn_retry})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_retry:
                onRefresh();
                break;
            case R.id.tv_selectAll:
                // Ticking all copies every loaded row into chooseList through setSelectAll, and
                // unticking empties the list. The adapter is then redrawn so the row checkboxes
                // match.
                if (isSelectedAll) {
                    changeSelectedAllState(false);
                    chooseList.clear();
                }else {
                    changeSelectedAllState(true);
                    adapter.setSelectAll();
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.tv_refresh:
                doRefreshOrDel(false);
                break;
            case R.id.tv_delete:
                doRefreshOrDel(true);
                break;
            case R.id.iv_left:
                finish();
                break;
        }

    }
    /**
     * Sets the label, the flag and the checkbox icon together. setCompoundDrawables draws a
     * drawable only after its bounds are set, so each icon is given 36 by 36 pixels first.
     */
    private void changeSelectedAllState(boolean ok){
        if (ok){
            tvSelectAll.setText("取消全选");
            isSelectedAll = true;
            drawable = getResources().getDrawable(R.mipmap.ic_checkbox_s);
            drawable.setBounds(0,0, 36, 36);
            tvSelectAll.setCompoundDrawables(drawable,null,null,null);
        }else {
            tvSelectAll.setText("全选");
            isSelectedAll = false;
            drawable = getResources().getDrawable(R.mipmap.ic_checkbox_n);
            drawable.setBounds(0,0,36,36);
            tvSelectAll.setCompoundDrawables(drawable,null,null,null);
        }
    }

    /**
     * 刷新与删除
     * @param isDel 删除or刷新
     */
    private void doRefreshOrDel(boolean isDel) {
        // Joins the ticked ids with commas. For ids 5, 9 and 12 the buffer becomes "5,9,12," and
        // the trailing comma is removed, giving "5,9,12". With nothing ticked, no request is sent
        // and a prompt is shown instead.
        StringBuffer sb = new StringBuffer();
        if (chooseList.size() > 0) {
            for(int i =0;i< chooseList.size();i++){
                sb.append(chooseList.get(i).getId()+",");
            }
            if (!sb.toString().isEmpty()){
                sb.deleteCharAt(sb.length()-1);
            }
            LogUtil.d("ids"+sb.toString());
            if(isDel){
               DelSecondHouse(sb.toString());
            }else {
                RefreshSecondHouse(sb.toString());
            }
        }else {
            ToastUtil.showShort(SalesManagerActivity.this,"请先选择");
        }
    }

    /**
     * Binds each SecondHouseBean to an item_sales row and carries the row's own actions. It reads
     * the activity's isEdit and chooseList directly, so those must be updated before
     * notifyDataSetChanged.
     */
    private class SalesManagerAdapter extends CommonAdapter<SecondHouseBean> {
        private int pos;
        private String desc;

        /**
         * One Picasso tag for every image load from this adapter, so all of its requests can be
         * addressed together through Picasso's tag methods.
         */
        Object tag = new Object();

        public SalesManagerAdapter(Context context, int layoutId, List<SecondHouseBean> datas) {
            super(context, layoutId, datas);
        }

        @Override
        public void convert(ViewHolder holder, final SecondHouseBean secondHouseBean) {
            pos = mDatas.indexOf(secondHouseBean);
            //编辑
            if (isEdit) {
                holder.getView(R.id.checkbox_sales).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.checkbox_sales).setVisibility(View.GONE);
            }
            holder.setText(R.id.tv_dataline, "刷新时间：" + secondHouseBean.getDateline());
            holder.setVisible(R.id.tv_urgency, false);
            holder.setVisible(R.id.tv_new, false);
            // logo holds a JSON array, and only its first entry is used. A missing first url, an
            // empty one or the literal "null" falls back to the default icon.
            List<LogoBean> beanList = JSON.parseArray(secondHouseBean.getLogo(), LogoBean.class);
            if (beanList != null && !beanList.isEmpty() && beanList.get(0).getUrl() != null && !"".equals(beanList.get(0).getUrl()) && !"null".equals(beanList.get(0).getUrl())) {
                // Absolute http or https urls load as they are, and relative ones get the site
                // host prepended. RGB_565 at 200x200 uses 2 bytes per pixel, or 80,000 bytes per
                // image, against 160,000 for a 4-byte config.
                Picasso.with(mContext)
                        .load(beanList.get(0).getUrl().contains("http://") || beanList.get(0).getUrl().contains("https://") ? beanList.get(0).getUrl() : "http://www.estate.example" + beanList.get(0).getUrl())
                        .config(Bitmap.Config.RGB_565)
                        .resize(200, 200)
                        .tag(tag)
                        .placeholder(R.mipmap.image_loading_list)
                        .error(R.mipmap.list_icon)
                        .into((ImageView) holder.getView(R.id.iv_house));
            } else {
                holder.setImageResource(R.id.iv_house, R.mipmap.list_icon);
            }
            ((TextView) holder.getView(R.id.tv_houseName)).setMaxWidth(340);
            holder.setText(R.id.tv_houseName, secondHouseBean.getTitle());
            // An urgency of 1 marks an urgent listing: the badge is shown and the button offers to
            // cancel.
            if (secondHouseBean.getUrgency() == 1) {
                holder.setVisible(R.id.tv_urgency, true);
                holder.setText(R.id.btn_urgency, "取消急售");
            } else {
                holder.setText(R.id.btn_urgency, "急售");
            }
            // The new badge appears when TimeUtils.subtractDay, given the current time and the
            // last refresh time in one format, returns less than 1.
            if (TimeUtils.subtractDay(TimeUtils.getSysTime("yyyy-MM-dd HH:mm:ss"), secondHouseBean.getDateline(),
                    "yyyy-MM-dd HH:mm:ss") < 1) {
                holder.setVisible(R.id.tv_new, true);
            }

            ((TextView) holder.getView(R.id.tv_houseDescription)).setWidth(340);
            holder.setText(R.id.tv_houseDescription, secondHouseBean.getStructure_1() + "室" + secondHouseBean.getStructure_2()
                    + "厅" + secondHouseBean.getStructure_3() + "卫  " + secondHouseBean.getSize() + "平米");
            holder.setVisible(R.id.tv_housePrice_lineTwo, true).setVisible(R.id.tv_housePrice_lineThree, true);
            // A price of 0 shows the negotiable text, otherwise the price is followed by its unit,
            // for example 85 becomes "85万". A per-square-metre price of 0 leaves that line blank.
            holder.setText(R.id.tv_housePrice_lineTwo, secondHouseBean.getPrice() == 0 ?
                    "价格面议" : secondHouseBean.getPrice() + "万")
                    .setText(R.id.tv_houseLabel, "楼层" + secondHouseBean.getFloor_s() + "/" + secondHouseBean.getFloor_a() + " " + secondHouseBean.getFixtrue() + " " + secondHouseBean.getType())
                    .setText(R.id.tv_housePrice_lineThree, secondHouseBean.getPrice_per() == 0 ?
                            "" : secondHouseBean.getPrice_per() + "元/m²");

            holder.setOnClickListener(R.id.content, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //item点击事件
                    Intent intent = new Intent(mContext, SecondHouseDetailActivity.class);
                    intent.putExtra("id", "" + secondHouseBean.getId());
                    intent.putExtra("name", secondHouseBean.getTitle());
                    mContext.startActivity(intent);
                }
            });
            holder.setOnClickListener(R.id.btn_urgency, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The current urgency picks the request: utype 2 goes with the cancel label
                    // shown for urgency 1, and utype 1 is sent otherwise.
                    if (secondHouseBean.getUrgency() == 1) {
                        UrgencySecondHouse(secondHouseBean.getId(), 2);
                    } else {
                        UrgencySecondHouse(secondHouseBean.getId(), 1);
                    }
                }
            });
            holder.setOnClickListener(R.id.btn_refresh, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RefreshSecondHouse(String.valueOf(secondHouseBean.getId()));
                }
            });
            holder.setOnClickListener(R.id.btn_edit, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, ReleasedForSaleActivity.class);
                    intent.putExtra("id", "" + secondHouseBean.getId());
                    mContext.startActivity(intent);
                }
            });
            // This delete has its own HttpManager and listener, so its reply does not pass through
            // the activity's onNext. On success, only this row is removed and the count drops by
            // one. onError does nothing, so a failed delete leaves both as they were.
            holder.setOnClickListener(R.id.btn_del, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("userid", SPUtils.get(mContext, "userId", 0));
                    map.put("token", SPUtils.get(mContext, "token", "").toString());
                    map.put("ids", String.valueOf(secondHouseBean.getId()));
                    HttpPost post = new HttpPost("DelSecondHouse",
                            "https://api.estate.example/v1/UserPublic/deleteSecondHouse", map);
                    post.setShowProgress(false);
                    HttpManager manager = new HttpManager(new HttpOnNextListener() {
                        @Override
                        public void onNext(String resulte, String mothead) {
                            ToastUtil.showShort(SalesManagerActivity.this, resulte);
                            totalCount = totalCount - 1;
                            tvMySales.setText(getString(R.string.sales_manager, totalCount));
                            mDatas.remove(secondHouseBean);
                            // Calls onRefresh when fewer rows are loaded than the new total. For
                            // example, 10 loaded of 23 leaves 9 rows against 22.
                            if (mDatas.size() < totalCount) {
                                onRefresh();
                            }
                            if (isEdit) {
                                tvEdit.setText("编辑全部");
                                isEdit = false;
                                llEditAll.setVisibility(View.GONE);
                            }
                            notifyDataSetChanged();
                            RxBus.getInstance().post("DelSecondHouse");
                        }

                        @Override
                        public void onError(ApiException e) {

                        }
                    }, SalesManagerActivity.this);
                    manager.doHttpDeal(post);
                }
            });
            // The checkbox icon follows chooseList membership, which is why every tick change ends
            // with notifyDataSetChanged.
            if (chooseList.contains(secondHouseBean)) {
                holder.setImageResource(R.id.checkbox_sales, R.mipmap.ic_checkbox_s);
            } else {
                holder.setImageResource(R.id.checkbox_sales, R.mipmap.ic_checkbox_n);
            }
            holder.setOnClickListener(R.id.checkbox_sales, new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Ticking the last unticked loaded row turns select-all on, for example the
                    // 10th tick among 10 loaded rows. Any untick turns it off.
                    if (!chooseList.contains(secondHouseBean)) {
                        chooseList.add(secondHouseBean);
                        if (chooseList.size() == mDatas.size()){
                            changeSelectedAllState(true);
                        }
                    } else {
                        changeSelectedAllState(false);
                        chooseList.remove(secondHouseBean);
                    }
                    notifyDataSetChanged();

                }
            });
        }

        public Object getTag() {
            return tag;
        }
        public void setTag(Object tag) {
            this.tag = tag;
        }
        /**
         * Removes the ticked rows locally once the server has confirmed. If no rows remain, or rows
         * not loaded yet have moved up onto the loaded pages, the list reloads. chooseList is
         * emptied last, after the caller has used its size for the count.
         */
        private void deleSecondHouse(boolean isOk) {
            if (isOk) {
                mDatas.removeAll(chooseList);
                if (mDatas.size()==0 || mDatas.size() < totalCount){
                    onRefresh();
                }
                notifyDataSetChanged();
                chooseList.clear();
            }
        }
        /**
         * 设置全选
         */
        private void setSelectAll() {
            // When chooseList exists, its contents are replaced with a copy of the loaded rows, so
            // later removals from mDatas do not change chooseList.
            if (chooseList!=null){
                if (mDatas != null) {
                    List<SecondHouseBean> temp = new ArrayList<SecondHouseBean>();
                    temp.addAll(mDatas);
                    chooseList.clear();
                    chooseList.addAll(temp);
                }else {
                    chooseList.clear();
                }
            }else {
                chooseList = mDatas;
            }
            notifyDataSetChanged();
        }

        public void addChooseList(List<SecondHouseBean> list) {
            // Called only while select-all is on, as each later page arrives. A null page is
            // skipped.
            if (list!=null){
                List<SecondHouseBean> temp = new ArrayList<SecondHouseBean>();
                temp.addAll(list);
                if (chooseList!=null){
                    chooseList.addAll(temp);
                }else {
                    chooseList = temp;
                }
                notifyDataSetChanged();
            }

        }
    }


    /**************
     * 网络请求
     ***************/

    /**
     * 用户出售接口
     */
    public void getUserSenondHouseLists() {

        // Requests page currentPage of pageSize rows, using the userid and token read from stored
        // preferences. The request name matches the onNext case that handles the reply.
        Map<String, Object> map = new HashMap<>();
        map.put("userid", SPUtils.get(this, "userId", 0));
        map.put("token", SPUtils.get(this, "token", "").toString());
        map.put("pagesize", pageSize);
        map.put("pageindex",currentPage);
        HttpPost post = new HttpPost("UserSecondHouseLists", "https://api.estate.example/v1/UserPublic/userSecondHouseLists", map);
        post.setShowProgress(isShowProgress);
        manager.doHttpDeal(post);
    }

    /**
     * 刷新出售房源
     */
    private void RefreshSecondHouse(String ids) {

        Map<String, Object> map = new HashMap<>();
        map.put("userid", SPUtils.get(this, "userId", 0));
        map.put("token", SPUtils.get(this, "token", "").toString());
        // ids is either a single row id or the comma-joined list built by doRefreshOrDel.
        map.put("ids", ids);
        HttpPost post = new HttpPost("RefreshSecondHouse", "https://api.estate.example/v1/UserPublic/refreshSecondHouse", map);
        post.setShowProgress(false);
        manager.doHttpDeal(post);
    }

    /**
     * delete item
     */
    private void DelSecondHouse(String ids) {

        Map<String, Object> map = new HashMap<>();
        map.put("userid", SPUtils.get(this, "userId", 0));
        map.put("token", SPUtils.get(this, "token", "").toString());
        // ids is the comma-joined list built by doRefreshOrDel. The reply reaches the
        // "DelSecondHouse" case in onNext.
        map.put("ids", ids);
        HttpPost post = new HttpPost("DelSecondHouse", "https://api.estate.example/v1/UserPublic/deleteSecondHouse", map);
        post.setShowProgress(false);
        manager.doHttpDeal(post);
    }
    /**
     * 取消急售/急售
     */
    private void UrgencySecondHouse(int id,int utype) {

        Map<String, Object> map = new HashMap<>();
        map.put("userid", SPUtils.get(this, "userId", 0));
        map.put("token", SPUtils.get(this, "token", "").toString());
        map.put("id", id);
        // utype is 1 or 2, as chosen from the row's current urgency in convert.
        map.put("utype", utype);
        HttpPost post = new HttpPost("UrgencySecondHouse", "https://api.estate.example/v1/UserBroker/urgencySecondHouse", map);
        post.setShowProgress(false);
        manager.doHttpDeal(post);
    }
}
