/*
 * Intro pager with one centered text page per entry in PAGES. The enter button appears only on the
 * last page and opens MainActivity. Pages are built as plain TextViews in the adapter rather than
 * inflated from layouts.
 */
package com.zenbetia.phfc.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenbetia.phfc.R;
import com.zenbetia.phfc.base.RxBaseActivity;

/**
 * 新手引导：翻过几页介绍后进入首页
 */
public class GuideActivity extends RxBaseActivity {
    /**
     * The page count comes from this array, so adding an entry adds a page and moves the enter
     * button to it.
     */
    private static final String[] PAGES = {"找新房，看楼盘动态", "二手房、租房，一键找到", "发布房源，轻松管理"};

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        final View btnEnter = findViewById(R.id.btn_enter);
        ViewPager vpGuide = (ViewPager) findViewById(R.id.vp_guide);
        vpGuide.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return PAGES.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the view itself as the key, so identity is the match.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                TextView page = new TextView(GuideActivity.this);
                page.setGravity(Gravity.CENTER);
                page.setText(PAGES[position]);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removing the view pairs with addView in instantiateItem; without it, the pager
                // would keep stale pages.
                container.removeView((View) object);
            }
        });
        vpGuide.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // With three pages, only index 2 shows the button. This runs only on page changes,
                // so before the first swipe the button shows as the layout sets it.
                btnEnter.setVisibility(position == PAGES.length - 1 ? View.VISIBLE : View.GONE);
            }
        });
        btnEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(MainActivity.class);
                // Finishing removes the guide from the back stack, so Back does not return to it.
                finish();
            }
        });
    }

    @Override
    public void initToolBar() {
    }

    @Override
    public void onNext(String resulte, String mothead) {
    }
}
