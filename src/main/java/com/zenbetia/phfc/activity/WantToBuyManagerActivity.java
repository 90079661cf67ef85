/*
 * Shows the stored user's own buy or rental requests in a paged, pull-to-refresh list, and lets
 * the user refresh, edit or delete entries one at a time or in a batch. The comeFrom extra picks
 * the title texts, the request method names and the endpoints. getData posts the user id, token,
 * page size and page index, and onNext parses the JSON page into the adapter. It replaces rows on
 * page 1 and appends them otherwise. isEdit, isSelectedAll and chooseList are shared by the
 * activity and ManagerAdapter, and batch actions send the checked ids joined by commas.
 */
package com.zenbetia.phfc.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zenbetia.phfc.R;
import com.zenbetia.phfc.entity.ListDataBean;
import com.zenbetia.phfc.entity.RentalInNeedBean;
import com.zenbetia.phfc.utils.LogUtil;
import com.zenbetia.phfc.utils.ToastUtil;
import com.zenbetia.phfc.utils.recyclerview.CommonAdapter;
import com.zenbetia.phfc.utils.recyclerview.ViewHolder;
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

public class WantToBuyManagerActivity extends RecyclerActivity {

    @Bind(R.id.tv_mid)
    TextView tvMid;
    @Bind(R.id.tv_mySales)
    TextView tvMySales;
    @Bind(R.id.tv_edit)
    TextView tvEdit;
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
     * convert reads isEdit for every row to show or hide the checkbox, so each change must be
     * followed by notifyDataSetChanged.
     */
    private boolean isEdit = false;
    /**
     * Set only through changeSelectedAllState, so the flag, the toggle text and the toggle icon
     * stay in step.
     */
    private boolean isSelectedAll = false;
    /**
     * Holds the checked rows; it is searched with contains and remove, so it relies on
     * RentalInNeedBean's equals.
     */
    private List<RentalInNeedBean> chooseList;
    private Drawable drawable;
    private ListDataBean<RentalInNeedBean> dataBean;
    private ManagerAdapter adapter;

    /**
     * Read once in initViews; any value other than the two handled ones leaves the titles
     * unchanged and makes getData and doRefreshOrDel send nothing.
     */
    private String comeFrom;

    @Override
    public int getLayoutId() {
        return R.layout.activity_want_to_buy_manager;
    }

    @Override
    public void initToolBar() {
        // Hides the empty text and the retry button until a load result decides whether they are
        // needed.
        tvEmpty.setVisibility(View.GONE);
        btnRetry.setVisibility(View.GONE);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        comeFrom = getIntent().getStringExtra("comeFrom");
        if ("WantToBuy".equals(comeFrom)) {
            tvMid.setText("求购管理");
            tvMySales.setText("我的求购");
        } else if ("RentalInNeed".equals(comeFrom)) {
            tvMid.setText("求租管理");
            tvMySales.setText("我的求租");
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRv.setLayoutManager(layoutManager);
        mRv.setPullRefreshEnabled(true);
        mRv.setLoadingMoreEnabled(true);
        mRv.setLoadingMoreProgressStyle(7);

        // Must exist before rows are bound, because convert calls chooseList.contains on every
        // row.
        if (chooseList == null) chooseList = new ArrayList<>();
        List<RentalInNeedBean> list = new ArrayList<>();
        // The adapter starts with an empty list; onNext fills in the rows.
        adapter = new ManagerAdapter(this, R.layout.item_want_to_buy, list);
        initRecyclerview(mRv, adapter);
        onRefresh();

        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Entering edit mode resets the selection, with select-all off and chooseList
                // emptied, so the checkboxes start unchecked. Leaving edit mode keeps chooseList
                // unchanged.
                if (!isEdit) {
                    tvEdit.setText("取消编辑");
                    isEdit = true;
                    llEditAll.setVisibility(View.VISIBLE);
                    changeSelectedAllState(false);
                    chooseList.clear();
                } else {
                    tvEdit.setText("编辑全部");
                    isEdit = false;
                    llEditAll.setVisibility(View.GONE);
                }
                // Rebinds every row so convert applies the new isEdit to the checkboxes.
                adapter.notifyDataSetChanged();
            }
        });

        // Reloads the list when either edit event string arrives on the bus; bindUntilEvent ends
        // the subscription when this activity is destroyed.
        RxBus.getInstance().toObserverable(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new Action1<Object>() {
            @Override
            public void call(Object o) {
                if ("EditWantToBuy".equals(o)) {
                    onRefresh();
                } else if ("EditRentAlInNeed".equals(o)) {
                    onRefresh();
                }
            }
        });
    }

    @Override
    protected void initRecyclerview(XRecyclerView mRecyclerView, RecyclerView.Adapter adapter) {
        super.initRecyclerview(mRecyclerView, adapter);
    }

    @Override
    protected void getData() {
        // Without a network the list is hidden and the retry view is shown. The refresh and
        // load-more indicators are both stopped so the list is not left in a loading state.
        if (!AppUtil.isNetworkAvailable(this)) {
            mRv.setVisibility(View.GONE);
            tvEmpty.setText("网络错误，请检查后再重试");
            tvEmpty.setVisibility(View.VISIBLE);
            btnRetry.setVisibility(View.VISIBLE);
            mRv.refreshComplete();
            mRv.loadMoreComplete();
        } else {
            // The method name given to getUserLists comes back as onNext's second argument, which
            // is how the reply is routed to its case.
            if ("WantToBuy".equals(comeFrom)) {
                getUserLists("getWantToBuyLists", "https://api.listings.example/v1/UserPublic/userWantToBuyLists");
            } else if ("RentalInNeed".equals(comeFrom)) {
                getUserLists("getRentalInNeedLists", "https://api.listings.example/v1/UserPublic/userRentalInNeedLists");
            }
        }
    }

    @Override
    protected void noMore() {
        // Besides the base behaviour, this switches XRecyclerView's load-more footer into its
        // no-more state.
        super.noMore();
        mRv.setNoMore(true);
    }


    @Override
    public void onNext(String resulte, String mothead) {
        switch (mothead) {
            case "getWantToBuyLists":
            case "getRentalInNeedLists":
                // A literal "404" body ends the refresh or load-more, clears a first page's rows and
                // shows the empty view.
                if ("404".equals(resulte)) {
                    tvEmpty.setText("暂无数据");
                    tvEmpty.setVisibility(View.VISIBLE);
                    btnRetry.setVisibility(View.GONE);
                    mRv.setVisibility(View.VISIBLE);
                    stop(mRv);
                    if (currentPage == 1) {
                        adapter.setDatas(new ArrayList<RentalInNeedBean>());
                        chooseList.clear();
                    }
                } else {
                    // The anonymous TypeReference subclass keeps the generic type
                    // ListDataBean<RentalInNeedBean> at runtime, so fastjson can build the rows as
                    // RentalInNeedBean.
                    dataBean = JSON.parseObject(resulte, new TypeReference<ListDataBean<RentalInNeedBean>>() {
                    });
                    tvEmpty.setVisibility(View.GONE);
                    btnRetry.setVisibility(View.GONE);
                    mRv.setVisibility(View.VISIBLE);
                    // totalCount is the server's total row count; the delete paths compare the
                    // number of loaded rows against it.
                    totalCount = dataBean.getCount();
                    // Page 1 replaces the rows and resets the selection, and later pages append.
                    // For example, with pageSize 10 and totalCount 25, page 1 shows 10 rows and
                    // page 2 brings the list to 20.
                    if (currentPage == 1) {
                        mRv.refreshComplete();
                        adapter.setDatas(dataBean.getRows());
                        changeSelectedAllState(false);
                        chooseList.clear();
                    } else {
                        mRv.loadMoreComplete();
                        adapter.addDatas(dataBean.getRows());
                        // Under select-all, the rows of a newly loaded page are checked too, so
                        // chooseList keeps matching every loaded row.
                        if (isSelectedAll) adapter.addChooseList(dataBean.getRows());
                    }
                }
                break;
            // A batch or single-row refresh succeeded: the server message is shown, edit mode ends
            // and the list reloads to show the new refresh dates.
            case "refreshWantToBuy":
                ToastUtil.showShort(this, resulte);
                if (isEdit) {
                    tvEdit.setText("编辑全部");
                    isEdit = false;
                    llEditAll.setVisibility(View.GONE);
                }
                onRefresh();
                break;
            case "refreshRentalInNeed":
                ToastUtil.showShort(this, resulte);
                if (isEdit) {
                    tvEdit.setText("编辑全部");
                    isEdit = false;
                    llEditAll.setVisibility(View.GONE);
                }
                onRefresh();
                break;
            case "delWantToBuy":
            case "delRentalInNeed":
                ToastUtil.showShort(this, resulte);
                // Select-all is turned off before the checked rows are removed.
                changeSelectedAllState(false);
                if (isEdit) {
                    tvEdit.setText("编辑全部");
                    isEdit = false;
                    llEditAll.setVisibility(View.GONE);
                }
                // Removes the checked rows locally instead of reloading. A reload happens only if
                // the list becomes empty or rows not loaded yet have moved up onto the loaded pages.
                adapter.deleData(true);
                break;
        }
    }

    @Override
    public void onError(ApiException e) {
        // Only error codes 1 and 2 switch to the retry view. Any other code shows its message and
        // ends the refresh or load-more.
        if (ApiException.NETWORK_ERROR == e.getCode() || ApiException.HTTP_ERROR == e.getCode()) {
            tvEmpty.setVisibility(View.VISIBLE);
            mRv.setVisibility(View.GONE);
            btnRetry.setVisibility(View.VISIBLE);
            mRv.refreshComplete();
            mRv.loadMoreComplete();
        } else {
            ToastUtil.showShort(this, e.getDisplayMessage());
            stop(mRv);
        }
    }


    @OnClick({R.id.btn_retry, R.id.tv_selectAll, R.id.tv_refresh, R.id.tv_delete, R.id.iv_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_retry:
                onRefresh();
                break;
            // Toggles select-all: turning it off clears chooseList, and turning it on copies every
            // loaded row into chooseList through setSelectAll.
            case R.id.tv_selectAll:
                if (isSelectedAll) {
                    changeSelectedAllState(false);
                    chooseList.clear();
                } else {
                    changeSelectedAllState(true);
                    adapter.setSelectAll();
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.tv_refresh:
                // Batch actions send the ids in chooseList, and the reply returns to onNext under
                // the refresh or delete method name chosen by comeFrom.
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
     * 变更是否是全选状态
     */
    private void changeSelectedAllState(boolean isAll) {
        if (isAll) {
            tvSelectAll.setText("取消全选");
            isSelectedAll = true;
            // setCompoundDrawables draws nothing until the drawable has bounds, hence the explicit
            // 36 by 36 pixel box.
            drawable = getResources().getDrawable(R.mipmap.ic_checkbox_s);
            drawable.setBounds(0, 0, 36, 36);
            tvSelectAll.setCompoundDrawables(drawable, null, null, null);
        } else {
            tvSelectAll.setText("全选");
            isSelectedAll = false;
            drawable = getResources().getDrawable(R.mipmap.ic_checkbox_n);
            drawable.setBounds(0, 0, 36, 36);
            tvSelectAll.setCompoundDrawables(drawable, null, null, null);
        }
    }

    /**
     * 操作刷新或者是删除
     */
    private void doRefreshOrDel(boolean isDel) {
        StringBuffer idsBuffer = new StringBuffer();
        // An empty selection sends nothing; the user sees a prompt instead.
        if (chooseList.size() > 0) {
            for (int i = 0; i < chooseList.size(); i++) {
                // For example, checked ids 5 and 9 build "5,9,", and the trailing comma is then
                // removed to give "5,9".
                idsBuffer.append(chooseList.get(i).getId() + ",");
            }
            if (!idsBuffer.toString().isEmpty()) idsBuffer.deleteCharAt(idsBuffer.length() - 1);
            LogUtil.d("ids" + idsBuffer.toString());
            if (isDel) {
                if ("WantToBuy".equals(comeFrom)) {
                    delWantToBuy(idsBuffer.toString(), "delWantToBuy", "https://api.listings.example/v1/UserPublic/deleteWantToBuy");
                } else if ("RentalInNeed".equals(comeFrom)) {
                    delWantToBuy(idsBuffer.toString(), "delRentalInNeed", "https://api.listings.example/v1/UserPublic/deleteRentalInNeed");
                }
            } else {
                if ("WantToBuy".equals(comeFrom)) {
                    refreshWantToBuy(idsBuffer.toString(), "refreshWantToBuy", "https://api.listings.example/v1/UserPublic/refreshWantToBuy");
                } else if ("RentalInNeed".equals(comeFrom)) {
                    refreshWantToBuy(idsBuffer.toString(), "refreshRentalInNeed", "https://api.listings.example/v1/UserPublic/refreshRentalInNeed");
                }
            }
        } else {
            ToastUtil.showShort(this, "请先选择");
        }
    }

    // 用户求购求购管理数据
    private void getUserLists(String method, String url) {
        Map<String, Object> map = new HashMap<>();
        // userid and token come from SPUtils with the defaults 0 and an empty string. pageindex is
        // currentPage, which onNext later uses to choose between replacing and appending.
        map.put("userid", SPUtils.get(this, "userId", 0));
        map.put("token", SPUtils.get(this, "token", "").toString());
        map.put("pagesize", pageSize);
        map.put("pageindex", currentPage);
        HttpPost httpPost = new HttpPost(method, url, map);
        manager.doHttpDeal(httpPost);
    }

    // 我的求购操作刷新
    private void refreshWantToBuy(String ids, String method, String url) {
        // Serves both kinds of entry; the method and url arguments pick the endpoint and the
        // onNext case.
        Map<String, Object> map = new HashMap<>();
        map.put("userid", SPUtils.get(this, "userId", 0));
        map.put("token", SPUtils.get(this, "token", "").toString());
        map.put("ids", ids);
        HttpPost httpPost = new HttpPost(method, url, map);
        // Progress display is turned off for refresh and delete posts, while getUserLists keeps
        // the HttpPost default.
        httpPost.setShowProgress(false);
        manager.doHttpDeal(httpPost);
    }

    // 我的求购操作删除
    private void delWantToBuy(String ids, String method, String url) {
        Map<String, Object> map = new HashMap<>();
        map.put("userid", SPUtils.get(this, "userId", 0));
        map.put("token", SPUtils.get(this, "token", "").toString());
        map.put("ids", ids);
        HttpPost httpPost = new HttpPost(method, url, map);
        httpPost.setShowProgress(false);
        manager.doHttpDeal(httpPost);
    }

    /**
     * Binds each row and keeps the selection logic, reading the activity's isEdit, comeFrom,
     * chooseList and totalCount directly.
     */
    private class ManagerAdapter extends CommonAdapter<RentalInNeedBean> {

        /**
         * The row delete handler sets method and url just before each post, according to comeFrom.
         */
        String method;
        String url;
        Object tag = new Object();

        public ManagerAdapter(Context context, int layoutId, List<RentalInNeedBean> datas) {
            super(context, layoutId, datas);
        }

        public Object getTag() {
            return tag;
        }

        public void setTag(Object tag) {
            this.tag = tag;
        }

        @Override
        public void convert(ViewHolder holder, final RentalInNeedBean data) {
            // Rows are rebound on every notifyDataSetChanged, so the checkbox visibility and check
            // icon follow isEdit and chooseList each time.
            if (isEdit) {
                holder.getView(R.id.checkbox_sales).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.checkbox_sales).setVisibility(View.GONE);
            }
            holder.setText(R.id.tv_dataline, "刷新时间：" + data.getRefreshdate())
                    .setText(R.id.tv_desc, data.getInfos());

            // Single-row refresh goes through the activity's refreshWantToBuy, so the reply
            // reaches onNext, which ends edit mode and reloads.
            holder.setOnClickListener(R.id.btn_refresh, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ("WantToBuy".equals(comeFrom)) {
                        refreshWantToBuy(String.valueOf(data.getId()), "refreshWantToBuy", "https://api.listings.example/v1/UserPublic/refreshWantToBuy");
                    } else if ("RentalInNeed".equals(comeFrom)) {
                        refreshWantToBuy(String.valueOf(data.getId()), "refreshRentalInNeed", "https://api.listings.example/v1/UserPublic/refreshRentalInNeed");
                    }
                }
            });

            // Opens WantToBuyActivity with the same comeFrom and the row id; an edit event posted
            // on RxBus later makes this list reload.
            holder.setOnClickListener(R.id.btn_edit, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    if ("WantToBuy".equals(comeFrom)) {
                        bundle.putString("comeFrom", "WantToBuy");
                    } else if ("RentalInNeed".equals(comeFrom)) {
                        bundle.putString("comeFrom", "RentalInNeed");
                    }
                    bundle.putInt("id", data.getId());
                    Intent intent = new Intent(mContext, WantToBuyActivity.class);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            });

            // Single-row delete uses its own HttpManager with an inline listener, so its reply
            // skips the activity's onNext and delete case.
            holder.setOnClickListener(R.id.btn_del, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("userid", SPUtils.get(mContext, "userId", 0));
                    map.put("token", SPUtils.get(mContext, "token", "").toString());
                    map.put("ids", String.valueOf(data.getId()));

                    if ("WantToBuy".equals(comeFrom)) {
                        method = "delWantToBuy";
                        url = "https://api.listings.example/v1/UserPublic/deleteWantToBuy";
                    } else if ("RentalInNeed".equals(comeFrom)) {
                        method = "delRentalInNeed";
                        url = "https://api.listings.example/v1/UserPublic/deleteRentalInNeed";
                    }
                    HttpPost post = new HttpPost(method, url, map);
                    post.setShowProgress(false);
                    HttpManager manager = new HttpManager(new HttpOnNextListener() {
                        @Override
                        public void onNext(String resulte, String mothead) {
                            ToastUtil.showShort(WantToBuyManagerActivity.this, resulte);
                            // Removes only this row locally. For example, with totalCount 12 and
                            // 10 rows loaded, 9 rows remain after removal, and since 9 < 12
                            // onRefresh runs.
                            mDatas.remove(data);
                            if (mDatas.size() < totalCount) {
                                onRefresh();
                            }
                            if (isEdit) {
                                tvEdit.setText("编辑全部");
                                isEdit = false;
                                llEditAll.setVisibility(View.GONE);
                            }
                            notifyDataSetChanged();
                        }

                        @Override
                        public void onError(ApiException e) {
                        }
                    }, WantToBuyManagerActivity.this);
                    manager.doHttpDeal(post);
                }
            });

            // The check icon comes from chooseList membership, not from the view, because recycled
            // holders are reused for other rows.
            if (chooseList.contains(data)) {
                holder.setImageResource(R.id.checkbox_sales, R.mipmap.ic_checkbox_s);
            } else {
                holder.setImageResource(R.id.checkbox_sales, R.mipmap.ic_checkbox_n);
            }
            holder.setOnClickListener(R.id.checkbox_sales, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // For example, with 3 rows loaded and 2 checked, checking the third makes the
                    // sizes 3 == 3 and turns select-all on. Unchecking any row turns it off.
                    if (!chooseList.contains(data)) {
                        chooseList.add(data);
                        if (chooseList.size() == mDatas.size()) {
                            changeSelectedAllState(true);
                        }
                    } else {
                        changeSelectedAllState(false);
                        chooseList.remove(data);
                    }
                    notifyDataSetChanged();
                }
            });
        }

        /**
         * 删除数据
         */
        private void deleData(boolean isSuc) {
            // Nothing changes when isSuc is false; onNext always passes true.
            if (isSuc) {
                // Drops every loaded row equal to a checked one. For example, with totalCount 30,
                // 20 rows loaded and 3 deleted, 17 rows remain, and since 17 < 30 onRefresh runs.
                mDatas.removeAll(chooseList);
                if (mDatas.size() == 0 || mDatas.size() < totalCount) {
                    onRefresh();
                }
                notifyDataSetChanged();
                // chooseList is emptied after the redraw is requested, so the rebound rows show no
                // checks.
                chooseList.clear();
            }
        }

        //全选
        private void setSelectAll() {
            if (chooseList != null) {
                if (mDatas != null) {
                    // Copies mDatas into chooseList rather than sharing it, so the two lists can
                    // change independently.
                    List<RentalInNeedBean> temp = new ArrayList<>();
                    temp.addAll(mDatas);
                    chooseList.clear();
                    chooseList.addAll(temp);
                } else chooseList.clear();
            } else {
                chooseList = mDatas;
            }
            notifyDataSetChanged();
        }

        /**
         * 全选状态下把新加载的数据加入选中列表
         */
        public void addChooseList(List<RentalInNeedBean> list) {
            // A null page is ignored; otherwise its rows join chooseList and the rows are redrawn.
            if (list != null) {
                List<RentalInNeedBean> temp = new ArrayList<>();
                temp.addAll(list);
                if (chooseList != null) chooseList.addAll(temp);
                else chooseList = temp;
                notifyDataSetChanged();
            }
        }
    }

}
