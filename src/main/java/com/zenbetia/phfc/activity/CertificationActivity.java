/*
 * Collects a name, an ID card number and a photo of the ID card, then submits them for identity
 * verification in two chained requests. The photo comes from the camera, after a runtime
 * permission check on Android 6.0 and later, or from the album, and its path is kept in imagePath.
 * Text watchers and onActivityResult restyle the submit button from okName, okIdCardNum and
 * imagePath. Submitting compresses and uploads the photo. The "getFileUrl" reply in onNext stores
 * fileurl and sends the verification post, and the "IdCardVerify" reply shows the server's text
 * and closes the screen.
 */
package com.zenbetia.phfc.activity;

import android.Manifest;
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
import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.zenbetia.phfc.R;
import com.zenbetia.phfc.base.RxBaseActivity;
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
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.utils.StringUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Map;

public class CertificationActivity extends RxBaseActivity {

    /**
     * Request codes for camera and album results, matched in onActivityResult.
     */
    public static final int CAMERA = 10201;
    public static final int PHOTO = 10202;
    @Bind(R.id.tv_mid)
    TextView tvMid;
    @Bind(R.id.edt_name)
    ClearEditText edtName;
    @Bind(R.id.edt_idcard)
    ClearEditText edtIdCard;
    @Bind(R.id.iv_idcard)
    ImageView ivIdcard;
    @Bind(R.id.btn_commit)
    Button btnCommit;
    private AlertView alertView;
    private String imagePath = "";
    /**
     * The button looks enabled only when okName and okIdCardNum are true and imagePath is not
     * empty.
     */
    private boolean okName = false;
    private boolean okPic = false;
    private boolean okIdCardNum = false;
    private PermissionsChecker mPermissionsChecker; // 权限检测器

    private static final int REQUEST_PERMISSION = 0x000004; // 系统权限管理页面的参数
    /**
     * Both permissions are checked only before opening the camera.
     */
    private static final String[] PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_certification;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        mPermissionsChecker = new PermissionsChecker(this);
        edtName.setOnTextChanged(new ClearEditText.OnTextChangedListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                okName = !s.toString().isEmpty();
                // Each keystroke recomputes the button style from all three conditions, not just
                // the field being edited.
                changeButtonStyle(btnCommit, okName && okIdCardNum && !"".equals(imagePath));
            }
        });
        edtIdCard.setOnTextChanged(new ClearEditText.OnTextChangedListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // okIdCardNum follows StringUtils.checkIdcardno on the untrimmed text, while
                // submit rechecks the trimmed text.
                okIdCardNum = StringUtils.checkIdcardno(s.toString());
                changeButtonStyle(btnCommit, okName && okIdCardNum && !"".equals(imagePath));
            }
        });
    }

    @Override
    public void initToolBar() {
        tvMid.setText("实名认证");
    }

    @Override
    public void onNext(String resulte, String mothead) {
        switch (mothead) {
            case "getFileUrl":
                // The upload reply's "fileurl" value is stored and the verification request is
                // sent straight away.
                fileurl = (String) JSON.parseObject(resulte).get("fileurl");
                IdCardVerify();
                break;
            case "IdCardVerify":
                dismissDialog();
                // The raw reply text is shown as the toast before the screen closes.
                ToastUtil.showShort(this, resulte);
                finish();
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.iv_left, R.id.iv_idcard, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_idcard:
                // In the action sheet, position 0 is the camera and position 1 is the album;
                // cancel does neither.
                alertView = new AlertView("上传图片", null, "取消", null, new String[]{"拍照", "从相册选择"}, this, AlertView.Style.ActionSheet, new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        if (position == 0) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                                    && mPermissionsChecker.lacksPermissions(PERMISSIONS)) {
                                PermissionsActivity.startActivityForResult(CertificationActivity.this, REQUEST_PERMISSION, PERMISSIONS);
                            } else {
                                LogUtil.d("权限存在打开相机");
                                SelectPicUtils.selectPicFromCamera(CertificationActivity.this, CAMERA);
                            }
                        } else if (position == 1) {
                            SelectPicUtils.selectPicFromAlbum(CertificationActivity.this, CertificationActivity.PHOTO);
                        }
                    }
                });
                alertView.show();
                break;
            case R.id.btn_commit:
                // A bad ID number shows a toast. With a valid number but an empty name or no
                // picture, the click does nothing.
                if (!StringUtils.checkIdcardno(edtIdCard.getText().toString().trim())) {
                    ToastUtil.showShort(this, "身份证号码错误，请重新输入！");
                } else if (okName && !"".equals(imagePath)) {
                    UploadPics(imagePath);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // && binds tighter than ||, so the block runs for RESULT_OK on any request, or for a
        // PERMISSIONS_DENIED result from the permission screen. A denied result shows the toast; a
        // RESULT_OK from the permission screen opens the camera.
        if (resultCode == RESULT_OK || requestCode == REQUEST_PERMISSION && resultCode == PermissionsActivity.PERMISSIONS_DENIED) {
            if (requestCode == CAMERA) {
                // The camera path is taken from PhotoUtils, not from the returned Intent.
                imagePath = PhotoUtils.getCameraImagePath();
                PhotoUtils.displayImage(ivIdcard, imagePath);
                changeButtonStyle(btnCommit, okName && okIdCardNum && !"".equals(imagePath));
                Log.d("拍照后图片路径：", imagePath);
            } else if (requestCode == PHOTO) {
                imagePath = PhotoUtils.getPhotoImagePath(data);
                PhotoUtils.displayImage(ivIdcard, imagePath);
                changeButtonStyle(btnCommit, okName && okIdCardNum && !"".equals(imagePath));
                Log.d("相册图片路径：", imagePath);
            } else if (requestCode == REQUEST_PERMISSION) {
                if (resultCode == PermissionsActivity.PERMISSIONS_DENIED) {
                    Toast.makeText(this, "Camera permission denied!", Toast.LENGTH_LONG).show();
                } else {
                    SelectPicUtils.selectPicFromCamera(this, CAMERA);
                }
            }
        }
    }

    /**
     * path holds the compressed copy's location; fileurl is filled by the upload reply and read by
     * IdCardVerify.
     */
    private String path = "";
    private String fileurl = "";

    //上传图片
    private void UploadPics(String originalPath) {
        try {
            //压缩图片
            path = ImageCompress.compressImage(originalPath, System.currentTimeMillis() + "compress.png", 100);
        } catch (FileNotFoundException e) {
            // With an empty path, the upload below falls back to the original picture.
            path = "";
            e.printStackTrace();
        }
        Map<String, Object> temMap = new HashMap<>();
        // userid and token are read from shared preferences, with defaults 0 and "" when they are
        // absent.
        temMap.put("userid", SPUtils.get(this, "userId", 0));
        temMap.put("token", SPUtils.get(this, "token", "").toString());
        File file = new File(!TextUtils.isEmpty(path) ? path : originalPath);
        // The "getFileUrl" tag routes this upload's reply to the matching case in onNext.
        UploadApi uploadApi = new UploadApi("getFileUrl", "https://api.broker.example/v1/Upload/file", file, temMap);
        manager.doHttpDeal(uploadApi);
    }

    /**
     * Runs only after the upload reply has set fileurl, sending the trimmed name and ID number
     * along with the uploaded picture's URL.
     */
    private void IdCardVerify() {
        Map<String, Object> temMap = new HashMap<>();
        temMap.put("userid", SPUtils.get(this, "userId", 0));
        temMap.put("token", SPUtils.get(this, "token", "").toString());
        temMap.put("name", edtName.getText().toString().trim());
        temMap.put("idcardnum", edtIdCard.getText().toString().trim());
        temMap.put("idcardpic", fileurl);
        HttpPost httpPost = new HttpPost("IdCardVerify", "https://api.broker.example/v1/UserBroker/idcardVerify", temMap);
        manager.doHttpDeal(httpPost);
    }
}
