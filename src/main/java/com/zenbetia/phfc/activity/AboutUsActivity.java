/*
 * Shows the app name followed by " V" and the version name under a fixed title, and the back arrow
 * closes the screen. onNext is empty because this screen sends no requests.
 */
package com.zenbetia.phfc.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zenbetia.phfc.R;
import com.zenbetia.phfc.base.RxBaseActivity;
import com.zenbetia.phfc.utils.AppUtils;

/**
 * 关于我们：应用名称和版本
 */
public class AboutUsActivity extends RxBaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_version)).setText(getString(R.string.app_name) + " V" + AppUtils.getVerName(this));
        findViewById(R.id.iv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initToolBar() {
        ((TextView) findViewById(R.id.tv_mid)).setText("关于我们");
    }

    @Override
    public void onNext(String resulte, String mothead) {
    }
}
