/*
 * Shows the signed-in user's rental listings in a paged pull-to-refresh list and lets the user
 * refresh, mark as urgent, edit, open or delete listings, one at a time or from a multi-select
 * edit mode. Each request is sent through the inherited manager with a method tag, and the answer
 * comes back into onNext, whose switch on that tag updates the count header, the adapter rows and
 * the selection. The inner adapter draws each row from the activity's isEdit and chooseList state
 * and calls back into the activity's request methods, so both share that selection list. After a
 * successful refresh, urgency change or batch delete, an RxBus event with the same tag is posted.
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
import com.zenbetia.phfc.entity.RentHouseBean;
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
 * 出租管理
 */
public class RentsManagerActivity extends RecyclerActivity {

    /**
     * Filled by the generated view binder from these ids and nulled again on unbind.
     */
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
     * Created in initViews; onNext and every click handler use it, so they depend on initViews
     * having run first.
     */
    private RentsManagerAdapter adapter;
    private boolean isEdit = false; // 是否处于编辑状态
    /**
     * Holds references to loaded row objects, not ids, so contains, remove and removeAll rely on
     * RentHouseBean equality. It is cleared on a page-1 reload or empty-list answer, on entering
     * edit mode and after a batch delete.
     */
    private List<RentHouseBean> chooseList; // 选择的rentHouse列表
    /**
     * While true, each later page loaded by load-more is also added to chooseList, so select-all
     * keeps covering rows that arrive after it was turned on.
     */
    private boolean isSelectedAll = false; // 是否选中全部
    /**
     * Holds the last parsed page; only its count and rows are read, right after parsing.
     */
    private ListDataBean<RentHouseBean> dataBean;
    private Drawable drawable;


    @Override
    public int getLayoutId() {
        return R.layout.activity_rents_manager;
    }

    /**
     * Starts the header at a zero count before any data arrives; onNext later replaces it with the
     * rents_manager string resource.
     */
    @Override
    public void initToolBar() {
        tvMid.setText("出租管理");
        tvEmpty.setVisibility(View.GONE);
        btnRetry.setVisibility(View.GONE);
        tvMySales.setText("我的出租（共0套）");
    }

    /**
     * Configures the list, starts the first load, wires the edit toggle and subscribes to RxBus.
     * chooseList must exist before onRefresh is called, because the page-1 answer clears it.
     */
    @Override
    public void initViews(Bundle savedInstanceState) {
        // 设置布局管理器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRv.setLayoutManager(linearLayoutManager);
        mRv.setPullRefreshEnabled(true);
        mRv.setLoadingMoreEnabled(true);
        mRv.setLoadingMoreProgressStyle(7);
        // 添加分割线
        mRv.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // The null check keeps an existing selection list if initViews runs again.
        if (null == chooseList) {
            chooseList = new ArrayList<>();
        }
        // The adapter starts empty; rows arrive later through setDatas or addDatas in onNext.
        final List<RentHouseBean> datas = new ArrayList<>();

        adapter = new RentsManagerAdapter(this, R.layout.item_rents, datas);
        initRecyclerview(mRv, adapter);
        // 开启自动刷新（初始化数据）
        onRefresh();
        // 点击“编辑全部”/“取消”
        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 切换文字
                if (!isEdit) {
                    tvEdit.setText("取消编辑");
                    isEdit = true;
                    llEditAll.setVisibility(View.VISIBLE);
                    // 将全选重置
                    changeSelectedAllState(false);
                    chooseList.clear();
                } else {
                    tvEdit.setText("编辑全部");
                    isEdit = false;
                    llEditAll.setVisibility(View.GONE);
                }
                adapter.notifyDataSetChanged();
            }
        });
        // Bound to the DESTROY event so the subscription ends with the activity. Any other posted
        // object is ignored, including the events this screen posts itself.
        RxBus.getInstance().toObserverable(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object s) {
                        // 编辑出租信息后，重新获取数据
                        if ("EditRentHouse".equals(s)) {
                            onRefresh();
                        }
                    }
                });
    }

    @Override
    protected void initRecyclerview(XRecyclerView view, RecyclerView.Adapter adapter) {
        super.initRecyclerview(view, adapter);
    }

    /**
     * Checks connectivity before requesting the page in currentPage. When offline it hides the
     * list, shows the retry button and ends both the refresh and load-more indicators so they do
     * not keep spinning.
     */
    @Override
    protected void getData() {
        // 先判断网络，无网络停止加载，且刷新和加载更多复位，并展示空数据提示和重试按钮
        if (!AppUtil.isNetworkAvailable(this)) {
            mRv.setVisibility(View.GONE);
            tvEmpty.setText("网络错误，请检查后再重试");
            tvEmpty.setVisibility(View.VISIBLE);
            btnRetry.setVisibility(View.VISIBLE);
            mRv.refreshComplete();
            mRv.loadMoreComplete();
        } else {
            getUserRentHouseLists();
        }
    }

    @Override
    protected void noMore() {
        super.noMore();
        // Shows the XRecyclerView no-more footer on top of the base class handling.
        mRv.setNoMore(true);
    }

    /**
     * resulte is the raw response body and mothead the tag that was given to HttpPost, so each
     * case handles the answer to exactly one request method.
     */
    @Override
    public void onNext(String resulte, String mothead) {
        switch (mothead){
            case "UserRentHouseLists":
                // The literal body "404" is the server's empty-list answer. It ends the refresh or
                // load-more, clears the rows on a first page, shows the empty text and sets the count to 0.
                if ("404".equals(resulte)) {
                    // 空数据
                    tvEmpty.setText("暂无数据");
                    tvEmpty.setVisibility(View.VISIBLE);
                    btnRetry.setVisibility(View.GONE);
                    mRv.setVisibility(View.VISIBLE);
                    stop(mRv);
                    if (currentPage == 1) {
                        adapter.setDatas(new ArrayList<RentHouseBean>());
                        chooseList.clear();
                    }
                    totalCount = 0;
                    tvMySales.setText(getString(R.string.rents_manager, totalCount));
                    return;
                }
                // count is the total across all pages, not the number of rows in this page, and
                // that total is what the header shows.
                dataBean = JSON.parseObject(resulte, new TypeReference<ListDataBean<RentHouseBean>>() {
                });
                tvEmpty.setVisibility(View.GONE);
                btnRetry.setVisibility(View.GONE);
                mRv.setVisibility(View.VISIBLE);
                totalCount = dataBean.getCount();
                tvMySales.setText(getString(R.string.rents_manager, totalCount));
                // Page 1 replaces the rows and resets the selection, since the old row objects are
                // gone. Later pages append instead; for example, with select-all on and page 2
                // adding 10 rows to the first 10, those 10 are added to chooseList so all 20 stay
                // checked.
                if (currentPage == 1) {
                    mRv.refreshComplete();
                    adapter.setDatas(dataBean.getRows());
                    changeSelectedAllState(false);
                    chooseList.clear();
                } else {
                    mRv.loadMoreComplete();
                    adapter.addDatas(dataBean.getRows());
                    if(isSelectedAll){
                        adapter.addChooseList(dataBean.getRows());
                    }
                }
                break;
            // This answer comes from either the batch refresh or a single row's refresh button.
            // Both show the message, leave edit mode and reload the list.
            case "RefreshRentHouse":
                ToastUtil.showShort(this, resulte);
                if (isEdit) {
                    // 如果处于编辑状态，“取消”该状态
                    tvEdit.setText("编辑全部");
                    isEdit = false;
                    llEditAll.setVisibility(View.GONE);
                }
                onRefresh();
                // 通过rxbus发送事件
                RxBus.getInstance().post("RefreshRentHouse");
                break;
            // Reloads so the row's urgency mark and button text reflect the server's new state.
            case "UrgencyRentHouse":
                ToastUtil.showShort(this, resulte);
                onRefresh(); // 刷新
                RxBus.getInstance().post("UrgencyRentHouse");
                break;
            // Only the batch delete from doRefreshOrDel lands here. The per-row delete button uses
            // its own HttpManager and listener, so its answer never reaches this switch.
            case "DelRentHouse":
                ToastUtil.showShort(this, resulte);
                // 将选中套子标志清空
                changeSelectedAllState(false);
                // 删除出租套子数改变
                totalCount -= chooseList.size();
                // The count was just lowered by the size of the selection, for example 12 listings
                // with 3 selected gives 9. This has to happen before deleRentHouse, because that
                // call clears chooseList.
                tvMySales.setText(getString(R.string.rents_manager, totalCount));
                if (isEdit) {
                    // 如果处于编辑状态，“取消”该状态
                    tvEdit.setText("编辑全部");
                    isEdit = false;
                    llEditAll.setVisibility(View.GONE);
                }
                // Removes the selected rows locally instead of reloading; a reload happens only if
                // no rows are left or rows not loaded yet have moved up into the loaded pages.
                adapter.deleRentHouse(true);
                // 通过rxbus发送事件
                RxBus.getInstance().post("DelRentHouse");
                break;
            default:
                break;
        }
    }

    @Override
    public void onError(ApiException e) {
        super.onError(e);
        // Error codes 1 and 2 switch to the retry state; other codes get the base class handling
        // and end the refresh or load-more.
        if(ApiException.NETWORK_ERROR == e.getCode() || ApiException.HTTP_ERROR == e.getCode()){
            // The empty text is not set here, so it shows whatever text was last assigned to it.
            tvEmpty.setVisibility(View.VISIBLE);
            mRv.setVisibility(View.GONE);
            btnRetry.setVisibility(View.VISIBLE);
            mRv.refreshComplete();
            mRv.loadMoreComplete();
        } else {
            stop(mRv);
        }
    }

    /**
     * Runs for the five ids the view binder wires up.
     */
    @OnClick({R.id.iv_left, R.id.btn_retry, R.id.tv_selectAll, R.id.tv_refresh, R.id.tv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.btn_retry:
                onRefresh();
                break;
            // Select-all copies every loaded row into chooseList, while deselecting only empties
            // it. Both paths redraw the list, because convert reads chooseList to pick each
            // checkbox icon.
            case R.id.tv_selectAll:
                if (isSelectedAll) {
                    changeSelectedAllState(false);
                    // 只是将选中列表清空
                    chooseList.clear();
                } else {
                    changeSelectedAllState(true);
                    adapter.setSelectAll();
                }
                adapter.notifyDataSetChanged();
                break;
            // Both buttons act only on chooseList; with nothing selected, doRefreshOrDel shows a
            // toast and sends no request.
            case R.id.tv_refresh:
                doRefreshOrDel(false);
                break;
            case R.id.tv_delete:
                doRefreshOrDel(true);
                break;
            default:
                break;
        }
    }

    /**
     * 改变 "全选"状态
     */
    private void changeSelectedAllState(boolean isOk) {
        // Updates only the label, the flag and the icon; callers change chooseList themselves.
        if (isOk) {
            tvSelectAll.setText("取消全选");
            isSelectedAll = true;
            drawable = getResources().getDrawable(R.mipmap.ic_checkbox_s);
            // setCompoundDrawables draws with the drawable's own bounds, so these are set to 36 by
            // 36 pixels; a drawable without bounds would not show.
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
     * 对网络发出请求
     * isDel:为true表示删除，为false表示要进行刷新
     */
    private void doRefreshOrDel(boolean isDel) {
        // Joins the selected ids with commas; for example ids 7, 12 and 30 become "7,12,30" once
        // the trailing comma is removed.
        StringBuffer ids = new StringBuffer();
        if (chooseList.size() > 0) {
            for (int i = 0; i < chooseList.size(); i++) {
                ids.append(chooseList.get(i).getId()).append(",");
            }
            // 去掉尾部逗号
            if (!(ids.toString().isEmpty())) {
                ids.deleteCharAt(ids.length() - 1);
            }
            LogUtil.d("ids" + ids.toString());
            if (isDel) {
                DelRentHouse(ids.toString());
            } else {
                RefreshRentHouse(ids.toString());
            }
        } else {
            ToastUtil.showShort(this, "请先选择");
        }
    }

    /**
     * Reads the user id and token from shared preferences, with defaults of 0 and an empty string,
     * and asks for the page in currentPage with pageSize rows. The answer arrives in onNext under
     * the UserRentHouseLists tag.
     */
    public void getUserRentHouseLists() {
        Map<String, Object> map = new HashMap<>();
        map.put("userid", SPUtils.get(this, "userId", 0));
        map.put("token", SPUtils.get(this, "token", "").toString());
        map.put("pagesize", pageSize);
        map.put("pageindex", currentPage);
        HttpPost request = new HttpPost("UserRentHouseLists", "https://api.rental.example/v1/UserPublic/userRentHouseLists", map);
        request.setShowProgress(isShowProgress);
        manager.doHttpDeal(request);
    }

    /**
     * ids holds a single id or a comma-joined list. No progress indicator is shown, and the answer
     * arrives in onNext as RefreshRentHouse.
     */
    private void RefreshRentHouse(String ids) {
        Map<String, Object> map = new HashMap<>();
        map.put("userid", SPUtils.get(this, "userId", 0));
        map.put("token", SPUtils.get(this, "token", "").toString());
        map.put("ids", ids);
        HttpPost request = new HttpPost("RefreshRentHouse", "https://api.rental.example/v1/UserPublic/refreshRentHouse", map);
        request.setShowProgress(false);
        manager.doHttpDeal(request);
    }

    /**
     * Used only by the batch delete. Its answer case relies on chooseList still holding the rows
     * that were sent, both for the count and for removing them.
     */
    private void DelRentHouse(String ids) {
        Map<String, Object> map = new HashMap<>();
        map.put("userid", SPUtils.get(this, "userId", 0));
        map.put("token", SPUtils.get(this, "token", "").toString());
        map.put("ids", ids);
        HttpPost request = new HttpPost("DelRentHouse", "https://api.rental.example/v1/UserPublic/deleteRentHouse", map);
        request.setShowProgress(false);
        manager.doHttpDeal(request);
    }

    /**
     * The row button sends utype 2 when the listing's urgency is 1 and utype 1 otherwise, so this
     * call switches the urgent state.
     */
    private void UrgencyRentHouse(int houseId, int utype) {
        Map<String, Object> map = new HashMap<>();
        map.put("userid", SPUtils.get(this, "userId", 0));
        map.put("token", SPUtils.get(this, "token", "").toString());
        map.put("id", houseId);
        map.put("utype", utype);
        HttpPost request = new HttpPost("UrgencyRentHouse", "https://api.rental.example/v1/UserBroker/urgencyRentHouse", map);
        request.setShowProgress(false);
        manager.doHttpDeal(request);
    }

    /**
     * 出租列表适配器
     */
    private class RentsManagerAdapter extends CommonAdapter<RentHouseBean> {
        private int pos;
        /**
         * One Picasso tag is shared by every image request from this adapter, and getTag and
         * setTag expose it to other code.
         */
        Object tag = new Object();
        private String desc;

        public RentsManagerAdapter(Context context, int layoutId, List<RentHouseBean> datas) {
            super(context, layoutId, datas);
        }

        /**
         * Called for each row as it is bound. It reads the activity's isEdit and chooseList, so a
         * change to either only shows after notifyDataSetChanged. The listeners are set again on
         * every bind and capture this row's bean, so a recycled holder always acts on the row it
         * currently shows.
         */
        @Override
        public void convert(ViewHolder holder, final RentHouseBean rentHouseBean) {
            pos = mDatas.indexOf(rentHouseBean);
            // a. 勾选套子
            if (isEdit) {
                holder.getView(R.id.checkbox_sales).setVisibility(View.VISIBLE);
            } else {
                // 隐藏checkbox
                holder.getView(R.id.checkbox_sales).setVisibility(View.GONE);

            }
            holder.setText(R.id.tv_dataline, "刷新时间：" + rentHouseBean.getDateline());
            // 设置属性
            holder.setVisible(R.id.tv_urgency, false);
            holder.setVisible(R.id.tv_new, false);
            // 图标
            List<LogoBean> list = JSON.parseArray(rentHouseBean.getLogo(), LogoBean.class);
            //因为是从后台请求来的Url地址，而加载图片用的是Picasso，参数需为一个完整的URL，所以下面把其余加上
            if (list == null || list.isEmpty()) {
                holder.setImageResource(R.id.iv_house, R.mipmap.list_icon);
            } else if (list.get(0).getUrl() == null) {
                holder.setImageResource(R.id.iv_house, R.mipmap.list_icon);
            } else if ("".equals(list.get(0).getUrl())) {
                holder.setImageResource(R.id.iv_house, R.mipmap.list_icon);
            } else if ("null".equals(list.get(0).getUrl())) {
                holder.setImageResource(R.id.iv_house, R.mipmap.list_icon);
            } else {
                String url = list.get(0).getUrl();
                // Relative paths get the site host prefixed. Images are decoded as RGB_565 and
                // resized to 200 by 200 to keep memory use low.
                Picasso.with(mContext)
                        .load(url.contains("http://") || url.contains("https://") ? url : "http://www.rental.example" + url)
                        .config(Bitmap.Config.RGB_565)
                        .resize(200, 200)
                        .tag(tag)
                        .placeholder(R.mipmap.image_loading_list) // 等待时的图片
                        .error(R.mipmap.list_icon)
                        .into((ImageView) holder.getView(R.id.iv_house));
            }
            // 标题
            final TextView tvHouseName = (TextView) holder.getView(R.id.tv_houseName);
            tvHouseName.setMaxWidth(340);
            holder.setText(R.id.tv_houseName, rentHouseBean.getTitle());
            // 是否急租
            if (rentHouseBean.getUrgency() == 1) {
                holder.setVisible(R.id.tv_urgency, true);
                holder.setText(R.id.btn_urgency, "取消急租");
            } else {
                holder.setText(R.id.btn_urgency, "急租");
            }
            // 是否最新（一天之内）
            String currentDate = TimeUtils.getSysTime("yyyy-MM-dd HH:mm:ss");
            long mTimeSpan = TimeUtils.subtractDay(currentDate, rentHouseBean.getDateline(), "yyyy-MM-dd HH:mm:ss");
            if (mTimeSpan < 1) {
                holder.setVisible(R.id.tv_new, true);
            }
            // 设置类别
            final TextView tvDescription = (TextView) holder.getView(R.id.tv_houseDescription);
            tvDescription.setWidth(340);
            holder.setText(R.id.tv_houseDescription, rentHouseBean.getStructure_1() + "室"
                    + rentHouseBean.getStructure_2() + "厅"
                    + rentHouseBean.getStructure_3() + "卫  "
                    + rentHouseBean.getSize() + "平米");
            //价格
            holder.setVisible(R.id.tv_housePrice_lineTwo, true)
                    .setVisible(R.id.tv_housePrice_lineThree, true);
            // A price of 0 shows the negotiable text instead; for example 2500 shows as 2500元/月.
            holder.setText(R.id.tv_housePrice_lineTwo, rentHouseBean.getPrice() == 0 ? "价格面议"
                    : rentHouseBean.getPrice() + "元/月")
                    .setText(R.id.tv_houseLabel,
                            "楼层" + rentHouseBean.getFloor_s() + "/" + rentHouseBean.getFloor_a() + " "
                                    + rentHouseBean.getFixtrue()
                                    + " " + rentHouseBean.getType()
                    )
                    .setText(R.id.tv_housePrice_lineThree
                            , "押" + rentHouseBean.getPaytype_2() + "付" + rentHouseBean.getPaytype_1());

            // 点击跳转进租房详情界面
            holder.setOnClickListener(R.id.content, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The detail screen gets the id as a string together with the title.
                    Intent mIntentUserRentDetail = new Intent(mContext, RentHouseDetailActivity.class);
                    mIntentUserRentDetail.putExtra("id", rentHouseBean.getId() + "");
                    mIntentUserRentDetail.putExtra("name", rentHouseBean.getTitle());
                    mContext.startActivity(mIntentUserRentDetail);
                }
            });
            holder.setOnClickListener(R.id.btn_urgency, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (rentHouseBean.getUrgency() == 1) {
                        UrgencyRentHouse(rentHouseBean.getId(), 2);
                    } else {
                        UrgencyRentHouse(rentHouseBean.getId(), 1);
                    }
                }
            });
            // Uses the same request as the batch refresh, so its answer also reloads the list and
            // leaves edit mode.
            holder.setOnClickListener(R.id.btn_refresh, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RefreshRentHouse(rentHouseBean.getId() + "");
                }
            });
            // 修改租房出租信息
            // 修改信息，跳转到出租界面（基本同发布出租界面）
            holder.setOnClickListener(R.id.btn_edit, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, ReleasedForRentActivity.class);
                    intent.putExtra("id", rentHouseBean.getId() + "");
                    mContext.startActivity(intent);
                }
            });

            // 删除单条出租信息
            holder.setOnClickListener(R.id.btn_del, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deletes this single row through a separate HttpManager whose own listener
                    // updates the list in place, rather than going through the activity's onNext.
                    Map<String, Object> map = new HashMap<String, Object>();
                    map.put("userid", SPUtils.get(mContext, "userId", 0));
                    map.put("token", SPUtils.get(mContext, "token", "").toString());
                    map.put("ids", rentHouseBean.getId() + "");
                    HttpPost post = new HttpPost("DelRentHouse", "https://api.rental.example/v1/UserPublic/deleteRentHouse", map);
                    post.setShowProgress(false);
                    HttpManager manager = new HttpManager(new HttpOnNextListener() {

                        @Override
                        public void onNext(String resulte, String mathead) {
                            ToastUtil.showShort(RentsManagerActivity.this, resulte);
                            // 删除出租套子数改变
                            totalCount -= 1;
                            tvMySales.setText(getString(R.string.rents_manager, totalCount));
                            // 点击上述按钮删除一条，数据和position改变
                            mDatas.remove(rentHouseBean);
                            // 未加载的行已前移到已加载的页里，重新刷新数据列表
                            if (mDatas.size() < totalCount) {
                                // Example: 20 listings with 10 loaded; one delete leaves a count
                                // of 19 and 9 loaded rows, and since 9 < 19 a reload pulls the
                                // next listing up.
                                onRefresh();
                            }
                            if (isEdit) {
                                // 如果处于编辑状态，“取消”该状态
                                tvEdit.setText("编辑全部");
                                isEdit = false;
                                llEditAll.setVisibility(View.GONE);
                            }
                            notifyDataSetChanged();
                            // 通过rxbus发送事件
                            RxBus.getInstance().post("DelRentHouse");
                        }

                        @Override
                        public void onError(ApiException e) {

                        }
                    }, RentsManagerActivity.this);
                    manager.doHttpDeal(post);
                }
            });
            // 根据是否是选择状态改变图标
            if (chooseList.contains(rentHouseBean)) {
                holder.setImageResource(R.id.checkbox_sales, R.mipmap.ic_checkbox_s);
            } else {
                holder.setImageResource(R.id.checkbox_sales, R.mipmap.ic_checkbox_n);
            }
            // 对选中状态的添加、去除（刷新、删除列表）
            holder.setOnClickListener(R.id.checkbox_sales, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!chooseList.contains(rentHouseBean)) {
                        chooseList.add(rentHouseBean);
                        if (chooseList.size() == mDatas.size()) {
                            changeSelectedAllState(true);
                        }
                    } else {
                        changeSelectedAllState(false);
                        chooseList.remove(rentHouseBean);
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
         * 删除选中的出租信息
         *
         * @param isOk 是否删除成功
         */
        private void deleRentHouse(boolean isOk) {
            // The caller has already lowered the count; this only removes rows. An emptied list,
            // or one that misses rows the server moved up onto the loaded pages, triggers a
            // reload so the server decides what remains.
            if (isOk) {
                // 从数据中移除选中项
                mDatas.removeAll(chooseList);
                // 如果数据为空，或未加载的行已前移，重新刷新数据列表
                if (mDatas.size() == 0 || mDatas.size() < totalCount) {
                    // Example: a count of 12 with 10 loaded and 3 deleted leaves a count of 9 and
                    // 7 rows, so 7 < 9 reloads. With all 10 loaded, the count becomes 7 with 7
                    // rows and no reload happens.
                    onRefresh();
                }
                // 刷新数据
                notifyDataSetChanged();
                // 删除后将选项列表清空
                chooseList.clear();
            }
        }

        /**
         * 设置全选
         */
        private void setSelectAll() {
            // Copies the loaded rows into the existing chooseList rather than sharing mDatas, so
            // removing rows from one list leaves the other intact.
            if (null != chooseList) {
                if (mDatas != null) {
                    List<RentHouseBean> temp = new ArrayList<>();
                    temp.addAll(mDatas);
                    chooseList.clear();
                    chooseList.addAll(temp);
                } else {
                    chooseList.clear();
                }
            } else {
                chooseList = mDatas;
            }
            notifyDataSetChanged();
        }

        /**
         * 加载出更多以后进行全选
         */
        public void addChooseList(List<RentHouseBean> datas) {
            // Adds a copy of a newly loaded page to the selection. onNext calls this only while
            // select-all is on, so the new rows show as checked.
            if(datas != null){
                List<RentHouseBean> temps = new ArrayList<>();
                temps.addAll(datas);
                if(chooseList != null){
                    chooseList.addAll(temps);
                } else {
                    chooseList = temps;
                }
                notifyDataSetChanged();
            }
        }
    }
}
