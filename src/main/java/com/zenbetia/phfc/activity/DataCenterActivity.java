/*
 * Shows three monitoring pages in a ViewPager under a segment tab bar and keeps the two in step.
 * initViews gives the tab bar the mTitles labels. Picking a tab then moves the pager, and swiping
 * to a page moves the tab bar. MyPagerAdapter builds a new fragment for each position and takes
 * its count and titles from mTitles. So tab labels match their pages only while mTitles and the
 * switch in getItem use the same order. The activity makes no requests, so onNext does nothing.
 */
package com.zenbetia.phfc.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.zenbetia.phfc.R;
import com.zenbetia.phfc.base.RxBaseActivity;
import com.zenbetia.phfc.base.RxBaseFragment;
import com.zenbetia.phfc.fragment.LandFragment;
import com.zenbetia.phfc.fragment.PersalePermitFragment;
import com.zenbetia.phfc.fragment.PolicyFragment;

public class DataCenterActivity extends RxBaseActivity {

    @Bind(R.id.iv_left)
    ImageView ivLeft;
    @Bind(R.id.tv_mid)
    TextView tvMid;
    @Bind(R.id.tab_dataCenter)
    SegmentTabLayout segmentTabLayout;
    @Bind(R.id.vp_dataCenter)
    ViewPager viewPager;

    /**
     * Index order matters: 0, 1 and 2 map to PolicyFragment, PersalePermitFragment and
     * LandFragment in getItem.
     */
    private String[] mTitles = {"政策监控", "预售证监控","土地监控"};


    @Override
    public void onNext(String resulte, String mothead) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_data_center;
    }

    @Override
    public void initToolBar() {
        tvMid.setText("数据中心");
    }
    @OnClick(R.id.iv_left)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        segmentTabLayout.setTabData(mTitles);
        segmentTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);

            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        // With only three pages, a limit of 3 keeps both other pages alive beside the visible one,
        // so switching tabs does not rebuild them.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setCurrentItem(0);
        // Swiping updates the tab bar, the mirror of onTabSelect moving the pager.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                segmentTabLayout.setCurrentTab(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }
    class MyPagerAdapter extends FragmentStatePagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Any position outside 0 to 2 falls back to PolicyFragment; since getCount returns 3,
            // the pager does not ask for such a position.
            RxBaseFragment fragment;
            switch (position) {
                case 0:
                    fragment = new PolicyFragment();
                    break;
                case 1:
                    fragment = new PersalePermitFragment();
                    break;
                case 2:
                    fragment = new LandFragment();
                    break;
                default:
                    fragment = new PolicyFragment();
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return mTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // position indexes mTitles directly, so a value outside 0 to 2 throws
            // ArrayIndexOutOfBoundsException.
            return mTitles[position];
        }


    }

}
