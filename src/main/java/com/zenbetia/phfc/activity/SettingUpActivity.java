/*
 * Settings screen that shows the cache size and the installed version, clears the cache after a
 * confirm dialog, opens an about page and checks the server for an update. The update check posts
 * through the base class's manager. The reply arrives in onNext, which compares it with the
 * installed build, stores it in SPUtils under "VersionInfo" and opens UpdateActivity. initViews
 * reuses that stored record on later visits, so the check-update row can show a pending version
 * without a network call. The four clickable views share onViewClicked, which dispatches on the
 * view id.
 */
package com.zenbetia.phfc.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.zenbetia.phfc.R;
import com.zenbetia.phfc.base.RxBaseActivity;
import com.zenbetia.phfc.dialog.ChooseDialog;
import com.zenbetia.phfc.entity.VersionInfoBean;
import com.zenbetia.phfc.utils.AppUtils;
import com.zenbetia.phfc.utils.DataCleanManager;
import com.zenbetia.phfc.utils.ToastUtil;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpPost;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.utils.SPUtils;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.HashMap;

public class SettingUpActivity extends RxBaseActivity {
    @Bind(R.id.iv_left)
    ImageView ivLeft;
    @Bind(R.id.tv_mid)
    TextView tvMid;
    @Bind(R.id.tv_clear_data)
    TextView tvClearData;
    @Bind(R.id.tv_aboutUs)
    TextView tvAboutUs;
    @Bind(R.id.tv_version_name)
    TextView tvVersionName;
    @Bind(R.id.ll_clear_data)
    AutoLinearLayout llClearData;
    @Bind(R.id.tv_check_update)
    TextView tvCheckUpdate;
    @Bind(R.id.ll_check_update)
    AutoLinearLayout llCheckUpdate;

    /**
     * Callback for the update request: resulte is the raw JSON body, and mothead is not read.
     */
    @Override
    public void onNext(String resulte, String mothead) {
        // An update counts only when both tests pass: the version names differ, and the server's
        // versionCode, parsed from a string, is greater than the installed code. Example:
        // installed 1.0.2 with code 5 and server 1.1.0 with "6" gives an update. Server 1.0.2 with
        // "6" does not, because the names match.
        VersionInfoBean versionInfo = JSON.parseObject(resulte, VersionInfoBean.class);
        //与本次版本信息比较
        if (!versionInfo.getVersion().equals(AppUtils.getVerName(this))
                && Integer.valueOf(versionInfo.getVersionCode()) > (AppUtils.getVerCode(this))) {

            // The new-version branch sets the row's text. The up-to-date branch only sets its
            // hint, which a TextView shows only while the text is empty.
            tvCheckUpdate.setText("有新版本：V" + versionInfo.getVersion());

            // This extra also makes getExtras() non-null in UpdateActivity. There "fromMain" is
            // absent, so it reads false. UpdateActivity takes its version data from SPUtils, not
            // from this extra, so it is saved there first.
            SPUtils.saveObject(this, "VersionInfo", versionInfo);
            Intent intent = new Intent(this, UpdateActivity.class);
            intent.putExtra("VersionInfo", versionInfo);
            startActivity(intent);


            ToastUtil.showShort(this, "有新版本");
        } else {
            ToastUtil.showShort(this, "已是最新版本");
            tvCheckUpdate.setHint("已是最新版本");
        }


        // The version label is rewritten after every reply, with the same text initViews writes.
        tvVersionName.setText("版本号：V" + AppUtils.getVerName(this));

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_setting_up;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {

        try {
            // Any exception from the size lookup is printed, and the label keeps its layout text.
            tvClearData.setText(DataCleanManager.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

        tvVersionName.setText("版本号：V" + AppUtils.getVerName(this));


        // Reads the record onNext saved on an earlier check. When none is returned, the row just
        // shows the up-to-date hint. The same two-part comparison as onNext is applied, so after
        // upgrading to 1.1.0 code 6, a stored 1.1.0 record no longer counts as new.
        VersionInfoBean spVersion = (VersionInfoBean) SPUtils.readObject(this, "VersionInfo");
        if (spVersion != null) {
            if (!spVersion.getVersion().equals(AppUtils.getVerName(this))
                    && Integer.valueOf(spVersion.getVersionCode()) > (AppUtils.getVerCode(this))) {

                tvCheckUpdate.setText("有新版本：V" + spVersion.getVersion());


            } else {

                tvCheckUpdate.setHint("已是最新版本");
            }


        } else {
            tvCheckUpdate.setHint("已是最新版本");

        }


    }

    @Override
    public void initToolBar() {
        tvMid.setText("设置");
    }


    @OnClick({R.id.iv_left, R.id.ll_clear_data, R.id.tv_aboutUs, R.id.ll_check_update})
    public void onViewClicked(View view) {
        // Only the four ids listed in @OnClick get this listener, so no other id reaches the
        // switch.
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;

            case R.id.ll_clear_data:
                // Nothing is deleted unless the positive button is pressed; the negative listener
                // does nothing of its own.
                new ChooseDialog(this).builder()
                        .setContent("是否删除缓存")
                        .setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                            }
                        })
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {


                                // Clearing comes before re-measuring, so the label shows the size
                                // left after clearing.
                                DataCleanManager.clearAllCache(SettingUpActivity.this);

                                try {
                                    tvClearData.setText(DataCleanManager.getTotalCacheSize(SettingUpActivity.this));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }


                            }
                        }).show();

                break;
            case R.id.tv_aboutUs:
                // Uses the base class's class-taking helper, since the platform startActivity
                // takes an Intent.
                startActivity(AboutUsActivity.class);
                break;


            case R.id.ll_check_update:
                updateVersion();
                break;
        }
    }

    //检查更新
    private void updateVersion() {
        // The request carries an empty parameter map. The progress indicator is off, so the only
        // feedback is the toast in onNext.
        HashMap<String, String> map = new HashMap<>();
        HttpPost httpPost = new HttpPost("updateVersion",
                "https://api.sample-app.example/v1/Setting/updateForAndroid", map);
        httpPost.setShowProgress(false);
        manager.doHttpDeal(httpPost);
    }

}
