package com.zenbetia.phfc.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.zenbetia.phfc.R;
import com.zenbetia.phfc.base.RxBaseActivity;
import com.zenbetia.phfc.entity.SlidePicBean;
import com.zenbetia.phfc.utils.AppUtils;
import com.zenbetia.phfc.widget.SplashTimeCount;
import com.squareup.picasso.Picasso;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpPost;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.utils.SPUtils;

import java.util.HashMap;

/**
 * 欢迎页面 展示启动页广告图片
 * 跳转到主页
 */
public class WelcomeActivity extends RxBaseActivity implements View.OnClickListener{

    @Bind(R.id.iv)
    ImageView iv;
    @Bind(R.id.tv_skip)
    TextView tvSkip;

    private boolean adLoaded;
    private SplashTimeCount time;
    private SlidePicBean bean;
    private Handler handler = new Handler();

    @Override
    public void initToolBar() {

    }

    @Override
    public int getLayoutId() {
        // Fullscreen is set here, while the layout is chosen, so the splash and ad image cover the
        // status bar area.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_welcome;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Countdown of 6000 ms ticking every 1000 ms, shown on the skip label. It is started only
        // when an ad is shown.
        time = new SplashTimeCount(tvSkip, this, 6000, 1000);// 构造CountDownTimer对象

        //获取广告页面
        getSplashAD();

        // The 3 s delay gives the ad request and the image prefetch time to set bean and adLoaded. If
        // they have not finished by then, the app goes straight to the main screen. A splash left
        // before then removes the task in onDestroy.
        handler.postDelayed(new Runnable() {
            public void run() {
                // On first launch the guide is shown and the current version code is stored with
                // firstUse. This stops the version check below from showing the guide a second
                // time.
                if ((boolean) SPUtils.get(WelcomeActivity.this, "firstUse", true)) {
                    // 在第一次加载数据的初始化 存储一个静态key 让下次不在显示
                    startActivity(GuideActivity.class);
                    SPUtils.put(WelcomeActivity.this, "firstUse", false);
                    SPUtils.put(WelcomeActivity.this, "VersionCode",AppUtils.getVerCode(WelcomeActivity.this));
                    finish();
                } else {
                    //第二次验证版本号，如果更新，则显示新手引导页
                    if (!SPUtils.get(WelcomeActivity.this, "VersionCode",0).equals(AppUtils.getVerCode(WelcomeActivity.this))){
                        startActivity(GuideActivity.class);
                        SPUtils.put(WelcomeActivity.this, "VersionCode",AppUtils.getVerCode(WelcomeActivity.this));
                        finish();
                    }else {
                        // adLoaded is true only after Picasso fetched the ad image, so the image is
                        // already downloaded when it is shown here.
                        if (bean != null && adLoaded){//有广告页面且获取成功
                            time.start();
                            tvSkip.setVisibility(View.VISIBLE);
                            iv.setVisibility(View.VISIBLE);
                            Picasso.with(WelcomeActivity.this).load(bean.getThumb()).into(iv);
                        }else { //没有广告或者获取失败直接跳转到首页
                            startActivity(MainActivity.class);
                            finish();
                        }
                    }
                }
            }
        },3000);//等待3秒
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv:
                // Only types 1, 2 and 3 navigate. Any other type, or an empty value, leaves the
                // splash in place.
                if (!TextUtils.isEmpty(bean.getValue())) {
                    //1 链接 ;2 新房楼盘 ;3 楼市资讯
                    if (1 == bean.getType()) {
                        Intent intent = new Intent(this, WebActivity.class);
                        intent.putExtra("url", AppUtils.getPicUrl(bean.getValue()));
                        intent.putExtra("comeFrom","Banner");
                        intent.putExtra("fromSplash",true);
                        startActivity(intent);
                        finish();
                    } else if (2 == bean.getType()) {
                        Intent intent = new Intent(this, NewHouseDetailActivity.class);
                        intent.putExtra("id", bean.getValue());
                        intent.putExtra("name",bean.getTitle());
                        intent.putExtra("fromSplash",true);
                        startActivity(intent);
                        finish();
                    } else if (3 == bean.getType()) {
                        Intent intent = new Intent(this, HouseNewsDetailActivity.class);
                        intent.putExtra("id", bean.getValue());
                        intent.putExtra("fromSplash",true);
                        startActivity(intent);
                        finish();
                    }
                }
                break;
            case R.id.tv_skip:
                // Stop the countdown before leaving, so it does not keep running after a skip.
                if (time != null) {
                    time.cancel();
                }
                startActivity(MainActivity.class);
                finish();
                break;
        }
    }

    @Override
    public void onNext(String resulte, String mothead) {
        // The string "404" means there is no ad. Click listeners are attached only when an ad
        // arrived, so before that taps do nothing.
        if (!"404".equals(resulte)){
            bean = JSON.parseObject(resulte, SlidePicBean.class);
            // fetch() only downloads the image and does not display it. The callback records
            // success in adLoaded, which the delayed task reads.
            Picasso.with(this).load(bean.getThumb()).fetch(new com.squareup.picasso.Callback() {
                @Override
                public void onSuccess() {
                    adLoaded = true;
                }

                @Override
                public void onError() {
                    adLoaded = false;
                }
            });
            iv.setOnClickListener(this);
            tvSkip.setOnClickListener(this);
        }
    }

    //首页广告
    private void getSplashAD() {
        String url = "https://api.house-app.example/v1/Index/splashScreenAD";
        HttpPost httpPost = new HttpPost("",url,new HashMap());
        httpPost.setShowProgress(false);
        manager.doHttpDeal(httpPost);
    }

    /**
     * Cancel the timer so it does not keep ticking against a destroyed activity's view, and the
     * delayed task so it does not open a screen after the splash was left.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        if (time != null) {
            time.cancel();
        }
    }
}
