/*
 * Collects a qualification number, an issue year and an ID-card photo, then submits them in two
 * requests. Each input updates its readiness flag and re-checks the commit button against okNum,
 * okYear and a non-empty imagePath. The photo comes from the camera or the album through
 * onActivityResult. When camera permissions are missing, the flow first goes through
 * PermissionsActivity. On commit the image is compressed and uploaded, and onNext takes the
 * returned fileurl from the "getFileUrl" response and sends the verification request. On the
 * "BrokerVerify" response it shows the server text and closes the screen.
 */
package com.zenbetia.phfc.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.zenbetia.phfc.R;
import com.zenbetia.phfc.base.RxBaseActivity;
import com.zenbetia.phfc.dialog.YearDialog;
import com.zenbetia.phfc.utils.DialogUtils;
import com.zenbetia.phfc.utils.ImageCompress;
import com.zenbetia.phfc.utils.LogUtil;
import com.zenbetia.phfc.utils.PermissionsChecker;
import com.zenbetia.phfc.utils.PhotoUtils;
import com.zenbetia.phfc.utils.SelectPicUtils;
import com.zenbetia.phfc.utils.ToastUtil;
import com.zenbetia.phfc.widget.ClearEditText;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpPost;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.UploadApi;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.utils.SPUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * 资格认证
 */
public class QualificationActivity extends RxBaseActivity {

    /**
     * Request codes for startActivityForResult, matched in onActivityResult to tell a camera shot
     * from an album pick.
     */
    public static final int CAMERA = 10201;
    public static final int PHOTO = 10202;
    @Bind(R.id.edt_qualificationNum)
    ClearEditText edtNum;
    @Bind(R.id.tv_issue_year)
    TextView tvYear;
    @Bind(R.id.iv_idcard)
    ImageView ivIdcard;
    @Bind(R.id.btn_commit)
    Button btnCommit;
    /**
     * Zero means no year has been chosen yet; the year dialog then opens at the current year.
     */
    private int issue_year;
    /**
     * Together with a non-empty imagePath, these two flags decide what commit is styled as and
     * whether a click on it uploads.
     */
    private boolean okNum = false, okYear = false;
    private String imagePath = "";
    private int currentYear;
    private AlertView alertView;
    private PermissionsChecker mPermissionsChecker;
    private static final int REQUEST_PERMISSION = 0x04;
    @Bind(R.id.tv_mid)
    TextView tvMid;
    /**
     * path holds the compressed copy, and fileurl holds the server address of the uploaded image,
     * which BrokerVerify sends as yycardpic.
     */
    private String path = "";
    private String fileurl = "";
    /**
     * On API 23 and above, both are checked before the camera is opened; if either is missing, the
     * user goes to PermissionsActivity first.
     */
    private static final String[] PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    @Override
    public void onNext(String resulte, String mothead) {
        // The cases match the tags passed to UploadApi and HttpPost, so the upload response always
        // leads into the verification request.
        switch (mothead) {
            case "getFileUrl":
                //解析返回的图片地址
                JSONObject jsonObject = JSON.parseObject(resulte);
                fileurl = (String) jsonObject.get("fileurl");
                //图片上传成功后，再次进行资格验证的申请
                BrokerVerify();
                break;
            case "BrokerVerify":
                ToastUtil.showShort(this, resulte);
                finish();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_qualification;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Read once here and used as the upper bound of the year dialog.
        currentYear = Calendar.getInstance().get(Calendar.YEAR);
        mPermissionsChecker = new PermissionsChecker(this);
        edtNum.setOnTextChanged(new ClearEditText.OnTextChangedListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text clears okNum; whitespace alone still counts as filled here, though
                // the value is trimmed when it is sent.
                okNum = !s.toString().isEmpty();
                changeButtonStyle(btnCommit, okNum && okYear && !"".equals(imagePath));
            }
        });
    }

    @Override
    public void initToolBar() {
        tvMid.setText("资格认证");
    }

    @OnClick({R.id.iv_left, R.id.tv_issue_year, R.id.iv_idcard, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_issue_year:
                int minYear = 1960;
                // The dialog opens at an offset from minYear: a stored year of minYear + 25 gives
                // offset 25, and an unset year uses currentYear instead.
                int initOffset = (issue_year == 0 ? currentYear : issue_year) - minYear;
                YearDialog dialog = new YearDialog(this, minYear, currentYear, initOffset);
                dialog.setOnItemChooseListener(new YearDialog.OnItemChooseListener() {
                    @Override
                    public void onClick(int position) {
                        okYear = true;
                        // The chosen value is stored and shown as the year itself, so it also
                        // becomes the next dialog's starting point.
                        issue_year = position;
                        tvYear.setText(position + "年");
                        changeButtonStyle(btnCommit, okNum && okYear && !"".equals(imagePath));
                    }
                });
                dialog.show();
                DialogUtils.getBottom(dialog);
                break;

            case R.id.iv_idcard:
                alertView = new AlertView("上传图片", null, "取消", null,
                        new String[]{"拍照", "从相册选择"}, this, AlertView.Style.ActionSheet, new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        // Position 0 is the camera item and position 1 is the album item,
                        // following the order of the string array; other positions do nothing.
                        if (position == 0) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && mPermissionsChecker.lacksPermissions(PERMISSIONS)) {
                                PermissionsActivity.startActivityForResult(QualificationActivity.this, REQUEST_PERMISSION,
                                        PERMISSIONS);
                            } else {
                                LogUtil.d("权限存在打开相机");
                                //用拍照的方法获取图片
                                SelectPicUtils.selectPicFromCamera(QualificationActivity.this, CAMERA);
                            }
                        } else if (position == 1) {
                            SelectPicUtils.selectPicFromAlbum(QualificationActivity.this, PHOTO);
                        }
                    }
                });
                alertView.show();
                break;
            case R.id.btn_commit:
                // The same readiness check guards the click, so a tap while any input is missing
                // does nothing.
                if (okNum && okYear && !"".equals(imagePath)) {
                    UploadPics(imagePath);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The camera and album branches run only for RESULT_OK, so a cancelled camera or album
        // leaves imagePath unchanged.
        if (resultCode == Activity.RESULT_OK || requestCode == REQUEST_PERMISSION && resultCode == PermissionsActivity.PERMISSIONS_DENIED) {
            //拍照后设置图片
            if (requestCode == CAMERA) {
                imagePath = PhotoUtils.getCameraImagePath();
                PhotoUtils.displayImage(ivIdcard, imagePath);
                changeButtonStyle(btnCommit, okNum && okYear && !"".equals(imagePath));
                Log.d("拍照后图片路径：", imagePath);
            } else if (requestCode == PHOTO) {//相册选取图片，并设置图片

                imagePath = PhotoUtils.getPhotoImagePath(data);
                PhotoUtils.displayImage(ivIdcard, imagePath);
                changeButtonStyle(btnCommit, okNum && okYear && !"".equals(imagePath));
                Log.d("相册图片路径：", imagePath);
            } else if (requestCode == REQUEST_PERMISSION) {
                // This branch is reached with either RESULT_OK or PERMISSIONS_DENIED; any result
                // other than a denial opens the camera.
                if (resultCode == PermissionsActivity.PERMISSIONS_DENIED) {
                    Toast.makeText(this, "Camera permission denied!", Toast.LENGTH_LONG).show();
                } else {
                    SelectPicUtils.selectPicFromCamera(this, CAMERA);
                }
            }
        }
    }

    private void UploadPics(String imagePath) {
        //压缩后的图片
        try {
            // Compressed to "compress.png" at quality 100. If compression throws, path is
            // emptied and the original file is uploaded.
            path = ImageCompress.compressImage(imagePath, "compress.png", 100);
        } catch (FileNotFoundException e) {
            path = "";
            e.printStackTrace();
        }

        Map<String, Object> map = new HashMap<>();
        // The stored user ID and token go with both the upload and the verification request;
        // missing values fall back to 0 and the empty string.
        map.put("userid", SPUtils.get(this, "userId", 0));
        map.put("token", SPUtils.get(this, "token", "").toString());
        // Falls back to the original image when compression produced no path.
        File file = new File(TextUtils.isEmpty(path) ? imagePath : path);
        UploadApi uploadApi = new UploadApi("getFileUrl",
                "https://api.house-app.example/v1/Upload/file", file, map);
        manager.doHttpDeal(uploadApi);
    }

    //认证申请
    private void BrokerVerify() {
        Map<String, Object> map = new HashMap<>();
        map.put("userid", SPUtils.get(this, "userId", 0));
        map.put("token", SPUtils.get(this, "token", "").toString());
        // Sent as the trimmed text, as the broker row keeps it, so letters and long numbers pass.
        map.put("yycardnum", edtNum.getText().toString().trim());
        // The year is sent as the label text, including the year suffix added when it was chosen.
        map.put("yycardyear", tvYear.getText().toString().trim());
        map.put("yycardpic", fileurl);
        HttpPost post = new HttpPost("BrokerVerify", "https://api.house-app.example/v1/UserBroker/brokerVerify", map);
        manager.doHttpDeal(post);
    }

}
