/*
 * Builds a profile screen as a vertical XRecyclerView whose header holds the avatar, name, badges,
 * package statistics and two icon grids, whose footer holds a logout button, and whose rows are
 * notices. initViews wires the views, uses the stored token's prefix to pick broker or
 * ordinary-user mode, loads the cached local record, and ends with setData. setData either sends
 * profile requests (plus a notice request for brokers) or resets the screen to a logged-out state.
 * Responses come back through onNext keyed by request name and update both the local database and
 * the header. RxBus events only raise flags, which onResume consumes to refetch.
 */
package com.zenbetia.phfc.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zenbetia.phfc.R;
import com.zenbetia.phfc.activity.CertificationActivity;
import com.zenbetia.phfc.activity.LoginActivity;
import com.zenbetia.phfc.activity.ModifyBaseInfoActivity;
import com.zenbetia.phfc.activity.QualificationActivity;
import com.zenbetia.phfc.activity.ReleasedForRentActivity;
import com.zenbetia.phfc.activity.ReleasedForSaleActivity;
import com.zenbetia.phfc.activity.RentsManagerActivity;
import com.zenbetia.phfc.activity.SalesManagerActivity;
import com.zenbetia.phfc.activity.SettingUpActivity;
import com.zenbetia.phfc.activity.WantToBuyActivity;
import com.zenbetia.phfc.activity.WantToBuyManagerActivity;
import com.zenbetia.phfc.adapter.MineGridAdapter;
import com.zenbetia.phfc.adapter.NoticeAdapter;
import com.zenbetia.phfc.base.RxBaseFragment;
import com.zenbetia.phfc.entity.BrokerBean;
import com.zenbetia.phfc.entity.BrokerBeanDao;
import com.zenbetia.phfc.entity.NoticeBean;
import com.zenbetia.phfc.entity.PackageBean;
import com.zenbetia.phfc.entity.UserInfoBean;
import com.zenbetia.phfc.entity.UserInfoBeanDao;
import com.zenbetia.phfc.utils.GreenDaoHelper;
import com.zenbetia.phfc.utils.LogUtil;
import com.zenbetia.phfc.utils.ToastUtil;
import com.zenbetia.phfc.widget.CircleImageView;
import com.zenbetia.phfc.widget.NoScrollGridView;
import com.squareup.picasso.Picasso;
import com.trello.rxlifecycle.android.FragmentEvent;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.RxBus;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.exception.ApiException;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpPost;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.utils.SPUtils;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

/**
 * Also the click listener for the settings icon, the name text and the logout button, all routed
 * through onClick; the base class supplies fmanager and the onNext and onError callbacks.
 */
public class MineFragment extends RxBaseFragment implements View.OnClickListener {
    /**
     * These four fields are filled by the view binder before initViews runs and are nulled again
     * on unbind.
     */
    @Bind(R.id.iv_left)
    ImageView ivLeft;
    @Bind(R.id.tv_mid)
    TextView tvMid;
    @Bind(R.id.iv_right)
    ImageView ivRight;
    @Bind(R.id.rv_mine)
    XRecyclerView mRv;
    private AutoLinearLayout llAttention, llPackage, llNotice;
    private GridView gvMine;
    private MineGridAdapter mineGridAdapter;
    private MineGridAdapter functionAdapter;
    private NoScrollGridView gvFunction;
    private CircleImageView ivMineHead;
    private TextView tvName;
    private AutoRelativeLayout rlLevel;
    private TextView tvLevel;
    private ImageView ivVerify1;
    private ImageView ivVerify2;
    private TextView tvCredit;
    private TextView tvDateTo;
    private TextView tvPostTimes;
    private TextView tvRefreshtimes;
    private TextView tvSecondCount;
    private TextView tvRentCount;
    private TextView tvSecondUrgency;
    private TextView tvRentUrgency;
    private TextView tvRentDtCount;
    private TextView tvSecondDtCount;
    private TextView tvTodayRentCount;
    private TextView tvTodaySecondCount;
    private TextView tvTodayRentRefresh;
    private TextView tvTodaySecondRefresh;
    /**
     * Read only once in initViews to pick the initial layout; setData reads its own fresh copy
     * from SPUtils.
     */
    private String token;
    /**
     * Cached record for an ordinary user, loaded from the local database in initViews and replaced
     * by each "myInfo" response.
     */
    private UserInfoBean user;
    /**
     * Recomputed in setData from the token prefix; onError and the grid clicks use it to choose
     * between the broker and user record.
     */
    private boolean isBroker = false;
    /**
     * Cached broker record, loaded in initViews and replaced by each "brokerInfo" response; its
     * verify fields drive the certification grid items.
     */
    private BrokerBean broker;
    /**
     * Both DAOs are fetched when the fragment object is constructed, so the GreenDaoHelper session
     * must already exist at that point.
     */
    private BrokerBeanDao brokerdao = GreenDaoHelper.getDaoSession().getBrokerBeanDao();
    private UserInfoBeanDao userdao = GreenDaoHelper.getDaoSession().getUserInfoBeanDao();
    private Button btnLogout;
    /**
     * Starts empty for the adapter's constructor and is swapped for the parsed list on each
     * successful notice response.
     */
    private List<NoticeBean> noticeList = new ArrayList<>();
    private NoticeAdapter adapter;
    private String method, url;
    /**
     * Rebuilt from the broker's stored package JSON every time setBrokerInfo runs.
     */
    private PackageBean packageBean;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initViews() {
        ivLeft.setVisibility(View.GONE);
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.mipmap.ic_shezhi_mine);
        ivRight.setOnClickListener(this);
        // Vertical list with pull-to-refresh off and load-more on; the notices are the only real
        // rows.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRv.setLayoutManager(layoutManager);
        mRv.setPullRefreshEnabled(false);
        mRv.setLoadingMoreEnabled(true);
        mRv.setLoadingMoreProgressStyle(7);
        LayoutInflater vi;
        vi = (LayoutInflater) getContext().getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        // The content view is passed only so the inflated roots get layout params; attachToRoot is
        // false because XRecyclerView adds header and footer itself.
        View header = vi.inflate(R.layout.mine_header, (ViewGroup) getActivity().findViewById(android.R.id.content), false);
        View foot = vi.inflate(R.layout.layout_btn_logout, (ViewGroup) getActivity().findViewById(android.R.id.content), false);
        mRv.addHeaderView(header);
        mRv.setFootView(foot);
        // Every header lookup has to happen here, because setData, setBrokerInfo and setMyInfo
        // assume these fields are non-null.
        llAttention = (AutoLinearLayout) header.findViewById(R.id.ll_mine_attention);
        gvMine = (GridView) header.findViewById(R.id.gv_mine);
        gvFunction = (NoScrollGridView) header.findViewById(R.id.gv_function);
        ivMineHead = (CircleImageView) header.findViewById(R.id.iv_mine_head);
        tvName = (TextView) header.findViewById(R.id.tv_name);
        rlLevel = (AutoRelativeLayout) header.findViewById(R.id.rl_level);
        tvLevel = (TextView) header.findViewById(R.id.iv_level);
        ivVerify1 = (ImageView) header.findViewById(R.id.iv_verify1);
        ivVerify2 = (ImageView) header.findViewById(R.id.iv_verify2);
        tvCredit = (TextView) header.findViewById(R.id.tv_credit);
        //套餐容器
        llPackage = (AutoLinearLayout) header.findViewById(R.id.ll_package_content);
        //公告容器
        llNotice = (AutoLinearLayout) header.findViewById(R.id.ll_notice);
        //套餐基本信息
        tvDateTo = (TextView) header.findViewById(R.id.tv_dateto);
        tvPostTimes = (TextView) header.findViewById(R.id.tv_posttimes);
        tvRefreshtimes = (TextView) header.findViewById(R.id.tv_refreshtimes);
        //二手房
        tvSecondCount = (TextView) header.findViewById(R.id.tv_secondcount);
        tvTodaySecondCount = (TextView) header.findViewById(R.id.tv_todaysecondcount);
        tvTodaySecondRefresh = (TextView) header.findViewById(R.id.tv_todaysecondrefresh);
        tvSecondDtCount = (TextView) header.findViewById(R.id.tv_seconddtcount);
        tvSecondUrgency = (TextView) header.findViewById(R.id.tv_secondurgency);
        //出租
        tvRentCount = (TextView) header.findViewById(R.id.tv_rentcount);
        tvTodayRentCount = (TextView) header.findViewById(R.id.tv_todayrentcount);
        tvTodayRentRefresh = (TextView) header.findViewById(R.id.tv_todayrentrefresh);
        tvRentDtCount = (TextView) header.findViewById(R.id.tv_rentdtcount);
        tvRentUrgency = (TextView) header.findViewById(R.id.tv_renturgency);
//        退出登录
        btnLogout = (Button) foot.findViewById(R.id.btn_logout);
        // An empty default means no stored token, and then neither branch runs: the broker
        // sections keep their layout visibility and no cached record is loaded. A token starting
        // with "B" marks a broker.
        token = SPUtils.get(getContext(), "token", "").toString();
        if (token.startsWith("B")) {
            isBroker = true;
            llAttention.setVisibility(View.VISIBLE);
            llPackage.setVisibility(View.VISIBLE);
            llNotice.setVisibility(View.VISIBLE);
            tvMid.setText("个人中心-中介");
            // unique() yields the one row whose Userid matches the stored userId (default 0), or
            // null when there is none.
            broker = brokerdao.queryBuilder().where(BrokerBeanDao.Properties.Userid.eq(SPUtils.get(getActivity(), "userId", 0))).unique();
        } else if (!"".equals(token)) {
            isBroker = false;
            llAttention.setVisibility(View.GONE);
            llPackage.setVisibility(View.GONE);
            llNotice.setVisibility(View.GONE);
            tvMid.setText("个人中心-个人");
            user = userdao.queryBuilder().where(UserInfoBeanDao.Properties.Userid.eq(SPUtils.get(getActivity(), "userId", 0))).unique();
        }
        initTopFunction();
        initFunction();
        tvName.setOnClickListener(this);
        btnLogout.setOnClickListener(this);
        // The adapter must exist before setData, because the logged-out branch calls
        // adapter.setDatas(null).
        adapter = new NoticeAdapter(getContext(), R.layout.item_notice, noticeList);
        mRv.setAdapter(adapter);

        // Bound to DESTROY so the subscription ends with the fragment. Handlers only set flags;
        // the actual refetch is deferred to onResume, so several events while another screen is
        // open cause one request.
        RxBus.getInstance().toObserverable(bindUntilEvent(FragmentEvent.DESTROY)).subscribe(new Action1<Object>() {
            @Override
            public void call(Object o) {
                if ("logout".equals(o)) {
                    // nothing to mark on logout
                } else if ("update_info".equals(o)
                        || "RefreshSecondHouse".equals(o)
                        || "RefreshRentHouse".equals(o)
                        || "ReleasedForSale".equals(o)
                        || "ReleasedForRent".equals(o)
                        || "DelSecondHouse".equals(o)
                        || "DelRentHouse".equals(o)
                        || "UrgencySecondHouse".equals(o)
                        || "UrgencyRentHouse".equals(o)) {
                    isUpdate = true;
                } else if ("update_userLogo".equals(o)) {
                    isUpdateUserLogo = true;
                }
            }
        });
        // Runs last, after the views, grids and adapter are ready.
        setData();
    }

    /**
     * Set by RxBus events and cleared in onResume after a single refetch.
     */
    private boolean isUpdate = false;
    private boolean isUpdateUserLogo = false;

    @Override
    public void onResume() {
        super.onResume();
        // Offline, the screen is always reset. Online, the logo flag wins: with both flags set,
        // the first resume clears only isUpdateUserLogo, so isUpdate triggers a second fetch on
        // the next resume.
        if (!SPUtils.isOnline()) {
            setData();
        } else {
            if (isUpdateUserLogo) {
                setData();
                isUpdateUserLogo = false;
            } else {
                if (isUpdate) {
                    LogUtil.d("请求");
                    setData();
                    isUpdate = false;
                }
            }
        }
    }


    @Override
    public void onNext(String resulte, String mothead) {
        switch (mothead) {
            case "logout":
                setData();
                ToastUtil.showShort(getActivity(), resulte);
                break;
            case "getNotice":
                // The literal "404" is treated as "no notices", and the list is cleared.
                if ("404".equals(resulte)) {
                    adapter.setDatas(null);
                } else {
                    noticeList = JSON.parseArray(resulte, NoticeBean.class);
                    adapter.setDatas(noticeList);
                }
                break;
            case "myInfo":
                UserInfoBean newInfo = JSON.parseObject(resulte, UserInfoBean.class);
                // Copies the local primary key onto the parsed record so update overwrites the row
                // loaded in initViews; this relies on user having been found there.
                newInfo.set_id(user.get_id());
                userdao.update(newInfo);
                setMyInfo(newInfo);
                user = newInfo;
                break;
            case "brokerInfo":
                BrokerBean newBroker = JSON.parseObject(resulte, BrokerBean.class);
                // Same key copy for the broker row, relying on broker having been loaded in
                // initViews.
                newBroker.set_id(broker.get_id());
                brokerdao.update(newBroker);
                setBrokerInfo(newBroker);
                broker = newBroker;
                break;
            default:
                break;
        }
    }

    @Override
    public void onError(ApiException e) {
        super.onError(e);
        if (ApiException.NETWORK_ERROR == e.getCode() || ApiException.HTTP_ERROR == e.getCode()) {
            if (isBroker) {
                setBrokerInfo(broker);
            } else {
                setMyInfo(user);
            }
        }
    }

    private void setBrokerInfo(BrokerBean broker) {
        // The logout button appears only once a profile has been drawn; the logged-out reset hides
        // it again.
        btnLogout.setVisibility(View.VISIBLE);
        // A non-empty picture URL loads as a 120x120 center-cropped RGB_565 image with the
        // placeholder shown on failure; an empty URL loads the placeholder directly with the same
        // sizing.
        if (!TextUtils.isEmpty(broker.getUserpic())) {
            Picasso.with(getActivity()).load(broker.getUserpic())
                    .config(Bitmap.Config.RGB_565).resize(120, 120).centerCrop()
                    .error(R.mipmap.broker_nophoto)
                    .into(ivMineHead);
        } else {
            Picasso.with(getActivity()).load(R.mipmap.broker_nophoto)
                    .config(Bitmap.Config.RGB_565).resize(120, 120).centerCrop()
                    .into(ivMineHead);
        }
        tvName.setText(broker.getName());
        rlLevel.setVisibility(View.VISIBLE);
        // Concatenating with "" turns the level into text whatever its type.
        tvLevel.setText(broker.getLevel() + "");
        // "1" shows the badge, while "0" or null hides it; any other string leaves the visibility
        // as it was, because the switch has no default.
        if (broker.getVerify1() != null) {
            switch (broker.getVerify1()) {
                case "0":
                    ivVerify1.setVisibility(View.GONE);
                    break;
                case "1":
                    ivVerify1.setVisibility(View.VISIBLE);
                    break;
            }
        } else {
            ivVerify1.setVisibility(View.GONE);
        }
        if (broker.getVerify2() != null) {
            switch (broker.getVerify2()) {
                case "0":
                    ivVerify2.setVisibility(View.GONE);
                    break;
                case "1":
                    ivVerify2.setVisibility(View.VISIBLE);
                    break;
            }
        } else {
            ivVerify2.setVisibility(View.GONE);
        }
        tvCredit.setVisibility(View.VISIBLE);
        tvCredit.setText("会员积分" + broker.getCredit());
        // The package is stored on the broker as a JSON string and parsed on each display; every
        // count below is shown with the unit suffix 套.
        packageBean = JSON.parseObject(broker.getPackage_(), PackageBean.class);
        tvDateTo.setText("套餐到期时间：" + packageBean.getDateto());
        tvPostTimes.setText("发布" + packageBean.getPosttimes() + "套");
        tvRefreshtimes.setText("更新" + packageBean.getRefreshtimes() + "套");
        tvSecondCount.setText(packageBean.getSecondcount() + "套");
        tvRentCount.setText(packageBean.getRentcount() + "套");
        tvTodaySecondCount.setText(packageBean.getTodaysecondcount() + "套");
        tvTodayRentCount.setText(packageBean.getTodayrentcount() + "套");
        tvTodaySecondRefresh.setText(packageBean.getTodaysecondrefresh() + "套");
        tvTodayRentRefresh.setText(packageBean.getTodayrentrefresh() + "套");
        tvSecondDtCount.setText(packageBean.getSeconddtcount() + "套");
        tvRentDtCount.setText(packageBean.getRentdtcount() + "套");
        tvSecondUrgency.setText(packageBean.getSecondurgency() + "套");
        tvRentUrgency.setText(packageBean.getRenturgency() + "套");
    }

    private void setMyInfo(UserInfoBean userInfo) {
        // The user variant touches only the avatar, name and credit; the level, badges and package
        // views keep whatever state setData or an earlier broker render left.
        if (!TextUtils.isEmpty(userInfo.getUserpic())) {
            Picasso.with(getActivity()).load(userInfo.getUserpic())
                    .config(Bitmap.Config.RGB_565).resize(120, 120).centerCrop()
                    .error(R.mipmap.man)
                    .into(ivMineHead);
        } else {
            Picasso.with(getActivity()).load(R.mipmap.man)
                    .config(Bitmap.Config.RGB_565).resize(120, 120).centerCrop()
                    .into(ivMineHead);
        }
        tvName.setText(userInfo.getNickname());
        tvCredit.setVisibility(View.GONE);
    }

    /**
     * 获取公告
     */
    private void getNotice() {
        // Same userid and token pair as the other requests; the progress dialog is off, and the
        // result arrives in onNext under "getNotice".
        Map<String, Object> map = new HashMap<>();
        map.put("userid", SPUtils.get(getContext(), "userId", 0));
        map.put("token", SPUtils.get(getContext(), "token", "").toString());
        HttpPost httpPost = new HttpPost("getNotice", "https://api.house-app.example/v1/UserBroker/notice", map);
        httpPost.setShowProgress(false);
        fmanager.doHttpDeal(httpPost);
    }

    private void setData() {
        // The token is re-read here, so a login or logout since initViews picks the right
        // endpoint; only brokers also fetch notices.
        if (SPUtils.isOnline()) {
            String token = SPUtils.get(getContext(), "token", "").toString();
            if (token.startsWith("B")) {
                isBroker = true;
                getMyInfo("brokerInfo", "https://api.house-app.example/v1/UserBroker/userInfo");
                getNotice();
            } else {
                isBroker = false;
                getMyInfo("myInfo", "https://api.house-app.example/v1/UserDefault/userInfo");
            }
        } else {
            // Logged-out reset: hides every broker-only section and badge and clears the notices.
            // The name then acts as a login prompt through onClick on tv_name.
            tvMid.setText("个人中心");
            ivMineHead.setImageResource(R.mipmap.ic_user);
            tvName.setText("点击登录");
            rlLevel.setVisibility(View.GONE);
            ivVerify1.setVisibility(View.GONE);
            ivVerify2.setVisibility(View.GONE);
            tvCredit.setVisibility(View.GONE);
            llAttention.setVisibility(View.GONE);
            llPackage.setVisibility(View.GONE);
            llNotice.setVisibility(View.GONE);
            adapter.setDatas(null);
            btnLogout.setVisibility(View.GONE);
        }
    }

    private void initTopFunction() {
        // Each entry is a map with an icon resource id and a title. The list order fixes the click
        // positions: 0 edit profile, 1 qualification, 2 real-name, 3 bind account.
        List<Map<String, Object>> mData = new ArrayList<>();
        Map<String, Object> map0 = new HashMap<>();
        map0.put("icon", R.mipmap.zlxg);
        map0.put("title", "资料修改");
        mData.add(map0);
        Map<String, Object> map1 = new HashMap<>();
        map1.put("icon", R.mipmap.zgrz);
        map1.put("title", "资格认证");
        mData.add(map1);
        Map<String, Object> map2 = new HashMap<>();
        map2.put("icon", R.mipmap.smrz);
        map2.put("title", "实名认证");
        mData.add(map2);
        Map<String, Object> map = new HashMap<>();
        map.put("icon", R.mipmap.bdzh);
        map.put("title", "绑定账户");
        mData.add(map);
        mineGridAdapter = new MineGridAdapter(getContext(), mData, R.layout.item_gv_mine);
        gvMine.setAdapter(mineGridAdapter);
        gvMine.setSelector(new ColorDrawable(Color.TRANSPARENT));
        gvMine.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // While offline, any tap opens login instead of the feature.
                if (!SPUtils.isOnline()) {
                    startActivity(LoginActivity.class);
                } else {
                    switch (position) {
                        case 0:
                            if (isBroker) {
                                startActivityWithComeFrom("Broker", ModifyBaseInfoActivity.class);
                            } else {
                                startActivityWithComeFrom("User", ModifyBaseInfoActivity.class);
                            }
                            break;
                        case 1:
                            if (isBroker) {
                                // For the qualification item, verify2 null means not yet applied,
                                // so the form opens; "0" reports pending review and "1" reports
                                // done. broker must be loaded for this path.
                                if (broker.getVerify2() == null) {
                                    startActivity(QualificationActivity.class);
                                } else if ("0".equals(broker.getVerify2())) {
                                    ToastUtil.showShort(getActivity(), "审核中...");
                                } else if ("1".equals(broker.getVerify2())) {
                                    ToastUtil.showShort(getActivity(), "已资格认证");
                                }
                            } else {
                                ToastUtil.showShort(getActivity(), "个人用户暂无资格认证！");
                            }
                            break;
                        case 2:
                            if (isBroker) {
                                // Same three-state check for the real-name item, using verify1 and
                                // the real-name form.
                                if (broker.getVerify1() == null) {
                                    startActivity(CertificationActivity.class);
                                } else if ("0".equals(broker.getVerify1())) {
                                    ToastUtil.showShort(getActivity(), "审核中...");
                                } else if ("1".equals(broker.getVerify1())) {
                                    ToastUtil.showShort(getActivity(), "已实名认证");
                                }
                            } else {
                                ToastUtil.showShort(getActivity(), "个人用户暂无实名认证！");
                            }
                            break;
                        case 3:
                            // The bind-account item only shows a toast.
                            ToastUtil.showShort(getActivity(), "此功能尚未上线！");
                            break;
                    }

                }
            }
        });
    }

    private void initFunction() {
        // Eight entries; their order must match the positions in the click switch below.
        List<Map<String, Object>> mData = new ArrayList<>();
        Map<String, Object> map0 = new HashMap<>();
        map0.put("icon", R.mipmap.fbcs);
        map0.put("title", "发布出售");
        mData.add(map0);
        Map<String, Object> map1 = new HashMap<>();
        map1.put("icon", R.mipmap.csgl);
        map1.put("title", "出售管理");
        mData.add(map1);
        Map<String, Object> map2 = new HashMap<>();
        map2.put("icon", R.mipmap.fbcz);
        map2.put("title", "发布出租");
        mData.add(map2);
        Map<String, Object> map3 = new HashMap<>();
        map3.put("icon", R.mipmap.czgl);
        map3.put("title", "出租管理");
        mData.add(map3);
        Map<String, Object> map4 = new HashMap<>();
        map4.put("icon", R.mipmap.qgfb);
        map4.put("title", "求购发布");
        mData.add(map4);
        Map<String, Object> map5 = new HashMap<>();
        map5.put("icon", R.mipmap.qggl);
        map5.put("title", "求购管理");
        mData.add(map5);
        Map<String, Object> map6 = new HashMap<>();
        map6.put("icon", R.mipmap.qzfb);
        map6.put("title", "求租发布");
        mData.add(map6);
        Map<String, Object> map7 = new HashMap<>();
        map7.put("icon", R.mipmap.qzgl);
        map7.put("title", "求租管理");
        mData.add(map7);
        functionAdapter = new MineGridAdapter(getContext(), mData, R.layout.item_gv_mine);
        gvFunction.setAdapter(functionAdapter);
        gvFunction.setSelector(new ColorDrawable(Color.TRANSPARENT));
        gvFunction.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (!SPUtils.isOnline()) {
                    startActivity(LoginActivity.class);
                } else {
                    Intent intent;
                    switch (position) {
                        case 0:
                            // New listings pass the id "0" as a String extra, while the
                            // want-to-buy and want-to-rent forms below get an int id 0 in a Bundle
                            // together with a comeFrom value that picks the mode.
                            intent = new Intent(getActivity(), ReleasedForSaleActivity.class);
                            intent.putExtra("id", "0");
                            startActivity(intent);
                            break;
                        case 1:
                            startActivity(SalesManagerActivity.class);
                            break;
                        case 2:
                            intent = new Intent(getActivity(), ReleasedForRentActivity.class);
                            intent.putExtra("id", "0");
                            startActivity(intent);
                            break;
                        case 3:
                            startActivity(RentsManagerActivity.class);
                            break;
                        case 4:
                            Bundle bundle = new Bundle();
                            bundle.putString("comeFrom", "WantToBuy");
                            bundle.putInt("id", 0);
                            startActivity(bundle, WantToBuyActivity.class);
                            break;
                        case 5:
                            // The manager screen is shared by both lists, and the comeFrom value
                            // selects buy or rent.
                            startActivityWithComeFrom("WantToBuy", WantToBuyManagerActivity.class);
                            break;
                        case 6:
                            Bundle bundle1 = new Bundle();
                            bundle1.putString("comeFrom", "RentalInNeed");
                            bundle1.putInt("id", 0);
                            startActivity(bundle1, WantToBuyActivity.class);
                            break;
                        case 7:
                            startActivityWithComeFrom("RentalInNeed", WantToBuyManagerActivity.class);
                            break;
                    }
                }

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id for the three views that registered this listener.
        switch (v.getId()) {
            case R.id.iv_right:
                //设置
                startActivity(SettingUpActivity.class);
                break;
            case R.id.btn_logout:
                //退出登录
                logout();
                SPUtils.put(getActivity(), "online", false);
                SPUtils.put(getActivity(), "token", "");
                RxBus.getInstance().post("logout");
                break;
            case R.id.tv_name:
                //点击登录
                if (!SPUtils.isOnline()) {
                    // Tapping the name does nothing while online.
                    startActivity(LoginActivity.class);
                }
                break;
        }
    }

    /**
     * Shared builder for both profile endpoints; the method name becomes the key onNext switches
     * on.
     */
    private void getMyInfo(String method, String url) {
        Map<String, Object> map = new HashMap<>();
        map.put("userid", SPUtils.get(getContext(), "userId", 0));
        map.put("token", SPUtils.get(getContext(), "token", "").toString());
        HttpPost httpPost = new HttpPost(method, url, map);
        httpPost.setShowProgress(false);
        fmanager.doHttpDeal(httpPost);
    }

    /**
     * 退出登录
     */
    private void logout() {
        // Sends the same userid and token pair to the logout endpoint; the server's message is
        // shown as a toast in onNext.
        Map<String, Object> map = new HashMap<>();
        map.put("userid", SPUtils.get(getContext(), "userId", 0));
        map.put("token", SPUtils.get(getContext(), "token", "").toString());
        HttpPost httpPost = new HttpPost("logout", "https://api.house-app.example/v1/UserPublic/logout", map);
        httpPost.setShowProgress(false);
        fmanager.doHttpDeal(httpPost);
    }
}
