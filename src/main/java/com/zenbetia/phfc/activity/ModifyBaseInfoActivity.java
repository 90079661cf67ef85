/*
 * Shows the profile row for the userId kept in preferences and lets the avatar be replaced; a
 * broker can also edit and send five text fields. The comeFrom extra decides whether the local
 * user or broker row is read and how much of the form is shown. A new avatar goes from an action
 * sheet through the camera or album, then a square Durban crop, then an upload, and each step's
 * result comes back through onActivityResult by request code. Server replies arrive in onNext
 * keyed by the request tag, and each success is announced on RxBus.
 */
package com.zenbetia.phfc.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.zenbetia.phfc.R;
import com.zenbetia.phfc.base.RxBaseActivity;
import com.zenbetia.phfc.entity.BrokerBean;
import com.zenbetia.phfc.entity.BrokerBeanDao;
import com.zenbetia.phfc.entity.UserInfoBean;
import com.zenbetia.phfc.entity.UserInfoBeanDao;
import com.zenbetia.phfc.utils.FileUtil;
import com.zenbetia.phfc.utils.GreenDaoHelper;
import com.zenbetia.phfc.utils.LogUtil;
import com.zenbetia.phfc.utils.PermissionsChecker;
import com.zenbetia.phfc.utils.PhotoUtils;
import com.zenbetia.phfc.utils.SelectPicUtils;
import com.zenbetia.phfc.utils.ToastUtil;
import com.zenbetia.phfc.utils.WorksSizeCheckUtil;
import com.zenbetia.phfc.widget.CircleImageView;
import com.squareup.picasso.Picasso;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.RxBus;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpPost;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpPostLogo;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.utils.SPUtils;
import com.yanzhenjie.durban.Controller;
import com.yanzhenjie.durban.Durban;
import com.zhy.autolayout.AutoLinearLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ModifyBaseInfoActivity extends RxBaseActivity {
    /**
     * Request codes for the album and camera pickers are matched in onActivityResult, so they must
     * differ from REQUEST_PERMISSION and from the crop code 200.
     */
    public static final int PHOTO = 10201;
    public static final int CAMERA = 10202;


    @Bind(R.id.iv_head)
    CircleImageView ivHead;

    @Bind(R.id.ll_modify_broker)
    AutoLinearLayout llModifyBroker;

    @Bind(R.id.edt_modify_name)
    EditText edtName;

    @Bind(R.id.edt_modify_mobile)
    EditText edtMobile;

    @Bind(R.id.edt_modify_qq)
    EditText edtQQ;

    @Bind(R.id.edt_modify_company)
    EditText edtCompany;

    @Bind(R.id.edt_modify_address)
    EditText edtAddress;

    @Bind(R.id.btn_commit)
    Button btnCommit;

    @Bind(R.id.tv_mid)
    TextView tvMid;


    private UserInfoBean user;
    /**
     * Field initializers run when the activity is constructed, so the greenDAO session must
     * already be set up by then.
     */
    private UserInfoBeanDao userdao = GreenDaoHelper.getDaoSession().getUserInfoBeanDao();

    private BrokerBean broker;
    private BrokerBeanDao brokerdao = GreenDaoHelper.getDaoSession().getBrokerBeanDao();

    private WorksSizeCheckUtil.textChangeListener textChangeListener;

    /**
     * Mirrors the last isHasContent value from WorksSizeCheckUtil and gates the commit click; it
     * stays false until that callback first runs.
     */
    private boolean okEditTexts = false;

    /**
     * Replaced by the crop result; onNext reads index 0 to show the new avatar, so the list must
     * still hold the uploaded path when the reply arrives.
     */
    private ArrayList<String> mImageList = new ArrayList<>();


    private static final int REQUEST_PERMISSION = 4;

    private static final String[] PERMISSIONS = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private PermissionsChecker mPermissionsChecker;

    private String path = "";

    private String imagePath;

    private String comeFrom;

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_base_info;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        mPermissionsChecker = new PermissionsChecker(this);
        comeFrom = getIntent().getStringExtra("comeFrom");
        // For "User" the broker fields and commit button are hidden and only the avatar is loaded;
        // a comeFrom other than these two values loads no row.
        if ("User".equals(comeFrom)) {
            llModifyBroker.setVisibility(View.GONE);
            btnCommit.setVisibility(View.GONE);
            // userId falls back to 0 when none is stored, and unique() expects at most one
            // matching row.
            user = userdao.queryBuilder().where(UserInfoBeanDao.Properties.Userid.eq(SPUtils.get(this, "userId", 0))).unique();
            setMyInfo(user);
        } else if ("Broker".equals(comeFrom)) {
            broker = brokerdao.queryBuilder().where(BrokerBeanDao.Properties.Userid.eq(SPUtils.get(this, "userId", 0))).unique();
            setBrokerInfo(broker);
        }

        textChangeListener = new WorksSizeCheckUtil.textChangeListener();
        // All five edit fields feed one listener, and the callback below receives isHasContent and
        // restyles the commit button with it.
        textChangeListener.addAllEditText(edtName, edtMobile, edtQQ, edtCompany, edtAddress);
        WorksSizeCheckUtil.setChangeListener(new WorksSizeCheckUtil.IEditTextChangeListener() {
            @Override
            public void textChange(boolean isHasContent) {
                okEditTexts = isHasContent;
                changeButtonStyle(btnCommit, okEditTexts);
            }
        });
    }

    @Override
    public void onNext(String result, String method) {
        // The method string is the tag given when the request was built: "userLogo" from
        // UploadPics and "modify_info" from modifyInfo.
        switch (method) {
            case "userLogo":
                ToastUtil.showShort(this, "上传头像成功！");
                PhotoUtils.displayImage(ivHead, mImageList.get(0));
                //发送消息头像更新
                RxBus.getInstance().post("update_userLogo");
                break;
            case "modify_info":
                ToastUtil.showShort(this, result);
                //发送消息资料更新
                RxBus.getInstance().post("update_info");
                // finish comes after the toast and the broadcast, so the screen closes only once
                // the edit reply has been handled.
                finish();
                break;
        }
    }

    @Override
    public void initToolBar() {
        tvMid.setText("资料修改");
    }


    @OnClick({R.id.btn_commit, R.id.iv_head, R.id.iv_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                // Taps while okEditTexts is false are ignored without any message.
                if (okEditTexts) {
                    modifyInfo();
                }
                break;
            case R.id.iv_head:
                //选择上传头像
                new AlertView("上传头像", null, "取消", null,
                        new String[]{"拍照", "从相册选择"},
                        this, AlertView.Style.ActionSheet, new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        // Positions follow the order of the item array: 0 is the camera and 1 is
                        // the album.
                        if (position == 0) {
                            // Runtime permissions exist only from Android M on. Below it, or when
                            // nothing is lacking, the camera opens at once; otherwise
                            // PermissionsActivity asks first and its reply comes back as
                            // REQUEST_PERMISSION.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && mPermissionsChecker.lacksPermissions(PERMISSIONS)) {
                                PermissionsActivity.startActivityForResult(ModifyBaseInfoActivity.this, REQUEST_PERMISSION, PERMISSIONS);
                            } else {
                                //打开相机 拍照
                                LogUtil.d("权限存在打开相机");
                                SelectPicUtils.selectPicFromCamera(ModifyBaseInfoActivity.this, CAMERA);
                            }
                        } else if (position == 1) {
                            //打开相册 选取
                            SelectPicUtils.selectPicFromAlbum(ModifyBaseInfoActivity.this, PHOTO);
                        }
                    }
                }).show();
                break;
            case R.id.iv_left:
                finish();
                break;
        }
    }

    //经纪人资料
    private void setBrokerInfo(BrokerBean broker) {
        // Loads the broker's picture as a 120 by 120 RGB_565 center crop and shows the default
        // broker image while loading and on failure.
        Picasso.with(this)
                .load(broker.getUserpic())
                .config(Bitmap.Config.RGB_565)
                .resize(120, 120)
                .centerCrop()
                .placeholder(R.mipmap.broker_nophoto)
                .error(R.mipmap.broker_nophoto)
                .into(ivHead);
        edtName.setText(broker.getName());
        edtMobile.setText(broker.getMobile());
        // The concatenation turns the qq value into a String for setText.
        edtQQ.setText(broker.getQq() + "");
        edtCompany.setText(broker.getCompany());
        edtAddress.setText(broker.getAddress());

    }


    //个人我的资料
    private void setMyInfo(UserInfoBean userInfo) {
        // Only the avatar is shown for a user; the text fields keep whatever the layout gives
        // them.
        Picasso.with(this)
                .load(userInfo.getUserpic())
                .config(Bitmap.Config.RGB_565)
                .resize(120, 120)
                .centerCrop()
                .placeholder(R.mipmap.man)
                .error(R.mipmap.man)
                .into(ivHead);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK replies and a denied permission are handled. A cancelled picker or crop is ignored.
        if (resultCode == Activity.RESULT_OK || requestCode == REQUEST_PERMISSION && resultCode == PermissionsActivity.PERMISSIONS_DENIED) {
            switch (requestCode) {
                case REQUEST_PERMISSION:
                    if (resultCode == PermissionsActivity.PERMISSIONS_DENIED) {
                        Toast.makeText(this, "Camera permission denied!", Toast.LENGTH_LONG).show();
                        break;
                    }
                    // Any accepted permission reply other than denied opens the camera directly.
                    SelectPicUtils.selectPicFromCamera(ModifyBaseInfoActivity.this, CAMERA);
                    break;
                case PHOTO:
                    //相册
                    imagePath = PhotoUtils.getPhotoImagePath(data);
                    Log.d("相册", imagePath);
                    // Both picker paths end in cropImage, so the upload works on the cropped copy
                    // and not on the picked file.
                    cropImage(imagePath);
                    break;
                case CAMERA:
                    //相机
                    imagePath = PhotoUtils.getCameraImagePath();
                    Log.d("拍照", imagePath);
                    cropImage(imagePath);
                    break;
                // 200 is the request code cropImage gives Durban, so this case receives the
                // cropped result.
                case 200:
                    //裁剪后的图片
                    mImageList = Durban.parseResult(data);
                    LogUtil.i("裁剪后路径",mImageList.get(0));

                    if (mImageList != null) {
                        // The upload starts first, and the scan broadcast that follows asks the
                        // media scanner to index the cropped file.
                        UploadPics(mImageList.get(0));
                        Uri localUri;
                        // Before Android N a plain file Uri is used; from N on, the file is
                        // wrapped in a content Uri from FileProvider under the given authority.
                        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.N){
                            localUri = Uri.fromFile(new File(mImageList.get(0)));
                        } else{
                            localUri = FileProvider.getUriForFile(this, "com.zenbetia.phfc.fileprovider", new File(mImageList.get(0)));
                        }
                        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, localUri));
                    }
                    break;
            }
        }
    }


    /**
     * Starts the cropper on the picked image; its output is written into the DCIM photo folder and
     * comes back to onActivityResult with code 200.
     */
    private void cropImage(String imagePath){
        String savePath = FileUtil.getDCIMFile(FileUtil.PATH_PHOTOGRAPH, "").getAbsolutePath();
        Log.i("CropSample", "Save directory: " + savePath);

        // The request code set at the end of this chain must stay equal to case 200 in
        // onActivityResult, or the crop result is ignored.
        Durban.with(this)
                // 设置Toolbar Title显示的内容。
                .title("头像剪裁")
                // 设置状态栏颜色。
                .statusBarColor(ContextCompat.getColor(this,R.color.toolBarColor))
                // 设置Toolbar颜色。
                .toolBarColor(ContextCompat.getColor(this,R.color.toolBarColor))
                // 设置导航栏颜色。
                .navigationBarColor(ContextCompat.getColor(this,R.color.blackTwo))
                // 图片输入。
                .inputImagePaths(imagePath)
                // 图片输出文件夹。
                .outputDirectory(savePath)
                // 图片最大宽高。
                .maxWidthHeight(800, 800)
                // 裁剪比例。
                .aspectRatio(1, 1)
                // 输出格式。
                .compressFormat(Durban.COMPRESS_PNG)
                // 输出图片质量。
                .compressQuality(100)
                // 手势。
                .gesture(Durban.GESTURE_SCALE)
                // 控制：旋转、缩放。
                .controller(Controller.newBuilder()
                        .enable(true)
                        .rotation(true)
                        .rotationTitle(false)
                        .scale(true)
                        .scaleTitle(false)
                        .build())
                // 请求码。
                .requestCode(200)
                .start();
    }


    /**
     * Posts the cropped file with userid and token under the tag "userLogo". userid defaults to 0,
     * and token is read from preferences as text. The reply comes back through onNext.
     */
    private void UploadPics(String imgPath) {
        Map<String, Object> map = new HashMap<>();
        map.put("userid", SPUtils.get(this, "userId", 0));
        map.put("token", SPUtils.get(this, "token", "").toString());
        File file = new File(imgPath);
        HttpPostLogo postLogo = new HttpPostLogo("userLogo", "https://api.housing.example/v1/Upload/userLogo", file, map);
        manager.doHttpDeal(postLogo);
    }


    /**
     * Sends the five trimmed fields, unless the QQ number is not an int. The reply arrives in
     * onNext as "modify_info", which shows it, posts "update_info" and closes the screen.
     */
    private void modifyInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("userid", SPUtils.get(this, "userId", 0));
        map.put("token", SPUtils.get(this, "token", "").toString());
        // Every field is trimmed, so leading and trailing spaces never reach the server.
        map.put("name", edtName.getText().toString().trim());
        map.put("mobile", edtMobile.getText().toString().trim());
        // qq is sent as an int, as the broker row keeps it. Non-digit text and values above
        // 2,147,483,647 are refused with a message, and nothing is sent.
        try {
            map.put("qq", Integer.parseInt(edtQQ.getText().toString().trim()));
        } catch (NumberFormatException e) {
            ToastUtil.showShort(this, "QQ号码错误，请重新输入！");
            return;
        }
        map.put("company", edtCompany.getText().toString().trim());
        map.put("address", edtAddress.getText().toString().trim());
        HttpPost post = new HttpPost("modify_info", "https://api.housing.example/v1/UserBroker/editUserInfo", map);
        manager.doHttpDeal(post);
    }
}
