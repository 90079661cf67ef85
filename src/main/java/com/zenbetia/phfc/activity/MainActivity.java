/*
 * Hosts the app's two-page main screen: a pager of fragments kept in step with a bottom tab bar,
 * plus a version check at start. initViews builds the tab entries from the parallel title and icon
 * arrays, wires the pager and tab listeners, and sends an HTTP request whose reply is handled in
 * onNext. onNext compares the server version with the installed one and shows a forced or optional
 * prompt leading to UpdateActivity; a forced update's result returns through onActivityResult,
 * which may repeat the check. Page changes and tab reselects both go through postionChanged, which
 * reads the errorData flag set from outside.
 */
package com.zenbetia.phfc.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.zenbetia.phfc.R;
import com.zenbetia.phfc.base.MyApplication;
import com.zenbetia.phfc.base.RxBaseActivity;
import com.zenbetia.phfc.base.RxBaseFragment;
import com.zenbetia.phfc.dialog.ChooseDialog;
import com.zenbetia.phfc.entity.TabEntity;
import com.zenbetia.phfc.entity.VersionInfoBean;
import com.zenbetia.phfc.fragment.MainFragment;
import com.zenbetia.phfc.fragment.MineFragment;
import com.zenbetia.phfc.utils.AppUtils;
import com.zenbetia.phfc.utils.SystemWindwUtils;
import com.zenbetia.phfc.utils.ToastUtil;
import com.zenbetia.phfc.widget.NoScrollViewPager;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.RxBus;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpPost;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.utils.SPUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainActivity extends RxBaseActivity {

    @Bind(R.id.main_viewPager)
    NoScrollViewPager mainViewPager;
    @Bind(R.id.main_tab)
    CommonTabLayout mainTab;


    /**
     * Filled once in initViews with one entry per title, so titles, mIconUnselectIds and
     * mIconSelectIds must keep the same length and order.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    /**
     * Request code for the forced-update screen; onActivityResult reacts only to results carrying
     * it.
     */
    private static final int UPDATE_VERSION = 1;

    private List<String> titles = Arrays.asList("首页","我的");
    private int[] mIconUnselectIds = {
            R.mipmap.tabbar_icon_home_normal, R.mipmap.tabbar_icon_my_normal};
    private int[] mIconSelectIds = {
            R.mipmap.tabbar_icon_home_pressed, R.mipmap.tabbar_icon_my_pressed};
    //是否有无网络页面
    private boolean errorData = false;
    //退出时间
    private long exitTime = 0;

    public String comeFrom;

    public boolean isErrorData() {
        return errorData;
    }

    /**
     * While this is set to true, each page change or tab reselect posts "update" on the RxBus.
     */
    public void setErrorData(boolean errorData) {
        this.errorData = errorData;
    }

    //是否需要更新版本
    private boolean isUpdateVersion = false;


    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        //检测版本更新
        updateVersion();
        comeFrom = getIntent().getStringExtra("comeFrom");
        // Index i picks a title and its icons from the parallel arrays; for example, i = 1 pairs
        // the second title with tabbar_icon_my_pressed and tabbar_icon_my_normal.
        for (int i = 0; i < titles.size(); i++) {
            mTabEntities.add(new TabEntity(titles.get(i), mIconSelectIds[i], mIconUnselectIds[i]));
        }

        mainViewPager.setAdapter(new MainAdapter(getSupportFragmentManager()));
        mainViewPager.setOffscreenPageLimit(3);
        mainViewPager.setCurrentItem(0);
        mainViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Both swipes and setCurrentItem end up here, so the tab bar is matched to the
                // page and postionChanged runs once per page change.
                postionChanged(position);
                mainTab.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mainTab.setTabData(mTabEntities);
        mainTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Only moves the pager; the tab highlight and postionChanged follow through
                // onPageSelected.
                mainViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
                // Tapping the current tab again does not change the page, so onPageSelected would
                // not fire; postionChanged is called directly so the refresh and the status-bar
                // flags still apply.
                postionChanged(position);
            }
        });
    }

    @Override
    public void initToolBar() {
        // 布局延伸到状态栏下（LAYOUT_STABLE | LAYOUT_FULLSCREEN）
        if (!SystemWindwUtils.FlymeSetStatusBarLightMode(getWindow(), false)
                && !SystemWindwUtils.MIUISetStatusBarLightMode(getWindow(), false)
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The flags are applied only when both vendor light-mode helper calls return false and
            // the device runs API 23 or higher.
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }

    }

    //检测是否需要更新版本
    private void updateVersion() {
        // The check sends an empty parameter map.
        Map<String,String>map=new HashMap<String,String>();
        HttpPost httpPost=new HttpPost("updateVersion","https://api.housing.example/v1/Setting/updateForAndroid",map);
        httpPost.setShowProgress(false);//不显示弹框
        // manager is inherited from RxBaseActivity and runs the request.
        manager.doHttpDeal(httpPost);
    }

    @Override
    public void onNext(String resulte,String mothead) {
            // The mothead argument is not checked, so every result reaching onNext is parsed as a
            // VersionInfoBean.
            VersionInfoBean versionInfo = JSON.parseObject(resulte, VersionInfoBean.class);
            // An update is offered only when the version name differs and the code is higher. For
            // example, server "1.3" with code "13" against installed "1.2" with code 12 passes,
            // but a different name with code "12" does not. The code arrives as a string and is
            // parsed with Integer.valueOf.
            if (!versionInfo.getVersion().equals(AppUtils.getVerName(this)) && Integer.valueOf(versionInfo.getVersionCode()) > AppUtils.getVerCode(this)) {
                // Saved under "VersionInfo" before any prompt, whatever the necessary value is.
                SPUtils.saveObject(this, "VersionInfo", versionInfo);
                // A necessary value of 1 is a forced update, so the alert offers only a confirm
                // button.
                if (1 == (versionInfo.getNecessary())) {
                    new AlertView("提示", "发现有新的版本，是否更新", null, new String[]{"确定"},
                            null, this,AlertView.Style.Alert, new OnItemClickListener() {
                        public void onItemClick(Object o, int position) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("VersionInfo", versionInfo);
                            bundle.putBoolean("fromMain", true);
                            // Started for a result with fromMain set, so onActivityResult can
                            // rerun the check when UpdateActivity finishes with RESULT_OK.
                            startActivityForResult(bundle, UPDATE_VERSION, UpdateActivity.class);
                        }
                    }).show();
                } else if (versionInfo.getNecessary() == 0) {
                    new ChooseDialog(this).builder()
                            .setContent("发现有新的版本，是否更新")
                            .setNegativeButton("否", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            }).setPositiveButton("是", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Started without a request code, so the optional path never triggers
                            // a new check through onActivityResult.
                            Intent intent = new Intent(MainActivity.this, UpdateActivity.class);
                            intent.putExtra("VersionInfo", versionInfo);
                            startActivity(intent);
                        }
                    }).show();
                }
            }
    }

    private void postionChanged(int postion) {
        //有无网络页面时切换需要刷新界面
        if (errorData){
            // Asks subscribers to refresh while a no-network page is showing.
            RxBus.getInstance().post("update");
        }
        // Uses the same condition and flags as initToolBar and applies them again after each
        // switch.
        if (!SystemWindwUtils.FlymeSetStatusBarLightMode(getWindow(), false)
                && !SystemWindwUtils.MIUISetStatusBarLightMode(getWindow(), false)
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }

    }


    /**
     * Creates a new fragment each time a position is requested, because FragmentStatePagerAdapter
     * may destroy off-screen pages and rebuild them from saved state.
     */
    class MainAdapter extends FragmentStatePagerAdapter {

        public MainAdapter(FragmentManager fm) {
            super(fm);
        }


        @Override
        public Fragment getItem(int position) {
            RxBaseFragment fragment;
            // Position 0 is MainFragment and 1 is MineFragment. getCount limits positions to
            // titles.size(), which is 2.
            switch (position) {
                case 0:
                    fragment = new MainFragment();
                    break;
                case 1:
                    fragment = new MineFragment();
                    break;
                default:
                    fragment = new MainFragment();
                    break;
            }
            return fragment;
        }


        @Override
        public int getCount() {
            return titles.size();
        }


        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the forced-update screen is handled here.
        if (Activity.RESULT_OK==resultCode&&UPDATE_VERSION==requestCode){
                // Defaults to true when the extra is missing, so an OK result without it repeats
                // the check.
                isUpdateVersion = data.getBooleanExtra("isUpdateVersion",true);
            if (isUpdateVersion){
            //检测版本更新
            updateVersion();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // exitTime starts at 0, so the first press always shows the toast. Example: a press at
        // 10000 ms records 10000. A second press at 11000 ms is 1000 ms later, within 1500, so the
        // app exits. A press at 12000 ms instead would show the toast again and reset exitTime.
        if ((System.currentTimeMillis() - exitTime) > 1500) {
            ToastUtil.showShort(this,"再按一次退出程序");
            exitTime = System.currentTimeMillis();
        } else {
            MyApplication.getInstance().exit();
        }
    }
}
