/*
 * Update screen: shows the installed version and the stored new version, downloads the APK when
 * the button is tapped and hands it to the system installer. Version data comes only from the
 * "VersionInfo" record in SPUtils, so that record must be saved before this screen starts. The
 * intent must carry at least one extra, because initViews reads getExtras() directly. install
 * reuses an already downloaded file whose MD5 matches; otherwise downApk starts HttpDownManager
 * with httpProgressOnNextListener, whose onComplete checks the MD5 again before installing. When
 * opened with fromMain true, leaving the screen returns isUpdateVersion to the caller.
 */
package com.zenbetia.phfc.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.zenbetia.phfc.R;
import com.zenbetia.phfc.base.RxBaseActivity;
import com.zenbetia.phfc.dialog.ChooseDialog;
import com.zenbetia.phfc.dialog.ShowSheetDiaglog;
import com.zenbetia.phfc.entity.VersionInfoBean;
import com.zenbetia.phfc.utils.AppUtils;
import com.zenbetia.phfc.utils.DialogUtils;
import com.zenbetia.phfc.utils.FileUtil;
import com.zenbetia.phfc.utils.NetUtils;
import com.zenbetia.phfc.utils.PermissionsChecker;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.downlaod.DownInfo;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.downlaod.HttpDownManager;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpDownOnNextListener;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.utils.MD5Util;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.utils.SPUtils;

import java.io.File;

/**
 * 版本更新
 */
public class UpdateActivity extends RxBaseActivity {
    /**
     * Request code passed to PermissionsActivity; onActivityResult matches on it.
     */
    private static final int REQUEST_PERMISSION = 4;
    /**
     * Storage read and write permissions, requested at start on API 23 and above when either is
     * missing.
     */
    private static final String[] PERMISSIONS = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};

    @Bind(R.id.btn_update)
    Button btn_update;
    @Bind(R.id.tv_oldVersions)
    TextView tv_oldVersions;
    @Bind(R.id.tv_newVersions)
    TextView tv_newVersions;
    @Bind(R.id.tv_update_content)
    TextView tv_update_content;
    @Bind(R.id.tv_msg)
    TextView tvMsg;
    @Bind(R.id.number_progress_bar)
    NumberProgressBar progressBar;
    @Bind(R.id.iv_left)
    ImageView ivLeft;
    @Bind(R.id.tv_mid)
    TextView tvMid;

    /**
     * Loaded in initViews and read by install, downApk and the listener. outputFile is set by
     * install and used for the save path, the MD5 checks and installation, so downApk relies on
     * install having run first.
     */
    private VersionInfoBean versionInfo;
    private File outputFile;
    private PermissionsChecker mPermissionsChecker;
    /**
     * 是否从mainactivity中过来,是则退出时返回isUpdateVersion结果给mainactivity
     */
    private boolean mFromMain = false;

    @OnClick(R.id.btn_update)
    void install() {
        //如果更新的文件存在，并且MD5值相同，则直接运行，不重新下载文件
        outputFile = FileUtil.getApkPath(versionInfo);
        Log.i("MD5", "本地文件MD5值：" + MD5Util.md5file(outputFile.getPath()));
        Log.i("MD5", "网络文件MD5值：" + versionInfo.getMd5value());
        // Reuse needs three things: the file exists, the server sent an MD5, and that MD5 matches
        // the local file, ignoring case. A null server MD5 always forces a fresh download.
        if (outputFile.exists() && versionInfo.getMd5value() != null && versionInfo.getMd5value().equalsIgnoreCase(MD5Util.md5file(outputFile.getPath()))) {
            installApk();
        } else {
            // On Wi-Fi the download starts at once. Otherwise it waits for confirmation, and
            // choosing no starts nothing.
            if (NetUtils.isWifi(this)) {
                downApk();

            } else {   //显示更新环境提示
                new ChooseDialog(this).builder()
                        .setContent("当前并不是wifi环境下，是否继续下载?")
                        .setNegativeButton("否", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                            }
                        })
                        .setPositiveButton("是", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                downApk();
                            }
                        }).show();
            }
        }

    }

    @OnClick(R.id.iv_left)
    void finishThis() {
        if (mFromMain) {
            // Reuses the launching intent as the result data, so the caller gets its own extras
            // plus isUpdateVersion=true with RESULT_OK.
            Intent data = getIntent();
            data.putExtra("isUpdateVersion", true);
            setResult(Activity.RESULT_OK, data);
            finish();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Gives the same result as finishThis, so the back key and the back icon behave alike;
        // without fromMain the default back handling applies.
        if (mFromMain) {
            Intent data = getIntent();
            data.putExtra("isUpdateVersion", true);
            setResult(Activity.RESULT_OK, data);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_update;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // getBoolean returns false when fromMain is absent.
        mFromMain = getIntent().getExtras().getBoolean("fromMain");
        mPermissionsChecker = new PermissionsChecker(this);
        // The permission screen is launched, but initViews carries on, and the answer comes back
        // in onActivityResult. Below API 23 no check runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && mPermissionsChecker.lacksPermissions(PERMISSIONS)) {
            PermissionsActivity.startActivityForResult(this, REQUEST_PERMISSION, PERMISSIONS);

        }//申请权限

        // Only the stored record is used, not the intent extra. An empty version or description
        // leaves the layout's own text in place.
        versionInfo = (VersionInfoBean) SPUtils.readObject(this, "VersionInfo");
        tv_oldVersions.setText("当前版本： 示例应用" + AppUtils.getVerName(this));
        if (!TextUtils.isEmpty(versionInfo.getVersion())) {
            tv_newVersions.setText("已有新版本： 示例应用" + versionInfo.getVersion());
        }

        if (!TextUtils.isEmpty(versionInfo.getVersionDesc())) {

            tv_update_content.setText(versionInfo.getVersionDesc());
        }

    }

    @Override
    public void initToolBar() {

        tvMid.setText("版本更新");
    }

    /**
     * The download callbacks update tvMsg and progressBar. onStart makes both visible, and downApk
     * reads the bar's visibility as a sign that a download has begun.
     */
    HttpDownOnNextListener<DownInfo> httpProgressOnNextListener = new HttpDownOnNextListener<DownInfo>() {


        @Override
        public void onNext(DownInfo baseDownEntity) {
            // Shows the save path when the manager emits the finished entry.
            Toast.makeText(UpdateActivity.this, baseDownEntity.getSavePath(), Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onStart() {
            progressBar.setVisibility(View.VISIBLE);
            tvMsg.setVisibility(View.VISIBLE);
            tvMsg.setText("提示:开始下载");
        }


        @Override
        public void onComplete() {
            // Second MD5 check after the download: a missing or mismatched hash shows a failure
            // message and skips installation.
            String md5 = versionInfo.getMd5value();
            if (md5 == null || !md5.equalsIgnoreCase(MD5Util.md5file(outputFile.getPath()))) {
                tvMsg.setText("失败:文件校验不一致");
                return;
            }
            tvMsg.setText("提示：下载完成");
            installApk();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            tvMsg.setText("失败:" + e.toString());
        }

        @Override
        public void onPuase() {
            super.onPuase();
            tvMsg.setText("提示:暂停");
        }

        @Override
        public void onStop() {
            super.onStop();
        }


        @Override
        public void updateProgress(long readLength, long countLength) {
            tvMsg.setText("提示:下载中");
            // Both lengths are cast to int. Under about 2 GB they pass unchanged; for example,
            // 3,000,000 of 12,000,000 bytes fills a quarter of the bar.
            progressBar.setMax((int) countLength);
            progressBar.setProgress((int) readLength);
        }

    };
    DownInfo apkApi;


    private void downApk() {
        HttpDownManager manager = HttpDownManager.getInstance();
        // The DownInfo is built once per activity and reused, so a later tap restarts the same
        // download record rather than creating another. Its save path is the outputFile that
        // install set.
        if (apkApi == null) {
            String apkUrl = versionInfo.getDownloadUrl();
            apkApi = new DownInfo(apkUrl, httpProgressOnNextListener);
            apkApi.setSavePath(outputFile.getAbsolutePath());
        }
        // While the bar is still GONE, no onStart has arrived, and the record is stopped before
        // startDown is called again.
        if (progressBar.getVisibility() == View.GONE) {
            HttpDownManager.getInstance().stopDown(apkApi);
        }
        manager.startDown(apkApi);
    }


    private void pause() {
        if (apkApi != null) {
            HttpDownManager.getInstance().pause(apkApi);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops an active download when the screen is destroyed, so the listener stops updating
        // this activity's views.
        if (apkApi != null) {
            HttpDownManager.getInstance().stopDown(apkApi);
        }
    }

    /**
     * No requests go through the base manager here, so the reply callback does nothing.
     */
    @Override
    public void onNext(String resulte, String mothead) {
    }

    private void installApk() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // From API 24 the file is shared through the FileProvider with a content URI and read
        // permission granted, since a file URI cannot be handed to another app there. The
        // authority must match the provider declared for the app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(this, "com.zenbetia.phfc.fileprovider", outputFile);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");

        } else {
            // Older releases take a plain file URI, and only this branch sets NEW_TASK.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.fromFile(outputFile), "application/vnd.android.package-archive");

        }
        startActivity(intent);
    }




    /**
     * A bottom sheet is shown only after the permission screen returns PERMISSIONS_DENIED for
     * REQUEST_PERMISSION.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 权限页面返回后弹出底部对话框
        if (resultCode != RESULT_OK && requestCode == REQUEST_PERMISSION) {

            if (resultCode == PermissionsActivity.PERMISSIONS_DENIED) {

                ShowSheetDiaglog diaglog = new ShowSheetDiaglog(UpdateActivity.this);
                diaglog.show();
                DialogUtils.getBottom(diaglog);


            }
        }
    }
}
