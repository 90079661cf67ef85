/*
 * Shows two list pages, want-to-buy and want-to-rent, in a ViewPager driven by a segmented tab
 * bar. initViews builds the pager and gives the same titles array to the tab bar. It then links
 * the two both ways: picking a tab moves the pager, and swiping the pager highlights the tab. The
 * toolbar's left arrow closes the screen.
 */
package com.zenbetia.phfc.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.zenbetia.phfc.R;
import com.zenbetia.phfc.base.RxBaseActivity;
import com.zenbetia.phfc.fragment.RentalInNeedFragment;
import com.zenbetia.phfc.fragment.WantToBuyFragment;

/**
 * 求购求租：两个列表页
 */
public class RentalInNeedActivity extends RxBaseActivity {
    /**
     * This array sets both the page count and the tab labels. Any index other than 0 maps to the
     * rent fragment in getItem, so a third title would show that fragment again.
     */
    private final String[] titles = {"求购", "求租"};

    @Override
    public int getLayoutId() {
        return R.layout.activity_rental_in_need;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        final SegmentTabLayout tabLayout = (SegmentTabLayout) findViewById(R.id.tab_rental);
        final ViewPager viewPager = (ViewPager) findViewById(R.id.vp_rental);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // FragmentPagerAdapter calls this only when it holds no fragment for the position
                // yet, so a page is not rebuilt on every swipe.
                return position == 0 ? new WantToBuyFragment() : new RentalInNeedFragment();
            }

            @Override
            public int getCount() {
                return titles.length;
            }
        });
        tabLayout.setTabData(titles);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tabLayout.setCurrentTab(position);
            }
        });
        findViewById(R.id.iv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initToolBar() {
        ((TextView) findViewById(R.id.tv_mid)).setText("求购求租");
    }

    /**
     * This screen makes no requests of its own, so there is nothing to handle here.
     */
    @Override
    public void onNext(String resulte, String mothead) {
    }
}
