/*
 * Bottom sheet that offers the camera, the gallery or cancel, and each button first closes the
 * sheet. The camera path checks camera, write-storage and read-storage permissions in that order.
 * If one is missing, it only requests that permission and stops, so the user must tap again after
 * granting it. Otherwise it starts the camera with its output set to temp.jpg in the cache path.
 * The gallery path starts an image picker. Both use startActivityForResult on the host, so results
 * return to that activity under CAMERA or PHOTO, and the context must be an RxBaseActivity.
 */
package com.zenbetia.phfc.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zenbetia.phfc.R;
import com.zenbetia.phfc.base.RxBaseActivity;
import com.zenbetia.phfc.utils.SDPathUtils;

import java.io.File;

/**
 * @ClassName: ShowSheetDiaglog
 * @Description: (上传照片弹窗（系统）)
 */
public class ShowSheetDiaglog extends Dialog {

    private Context context;

    /**
     * 获取 相册 和 照相机
     */
    public static final int PHOTO = 10201;
    /**
     * Request codes the host matches in onActivityResult; for CAMERA the photo is written to the
     * file passed as EXTRA_OUTPUT.
     */
    public static final int CAMERA = 10202;

    public ShowSheetDiaglog(Context context) {
        super(context, R.style.ShareDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sp_photo_choose_dialog);
        TextView btnCamera = (TextView) findViewById(R.id.btn_to_camera);
        btnCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing first means that after a permission request nothing of the sheet stays
                // on screen.
                dismiss();
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {

                    // Only the first missing permission is requested, all under code 222, so the
                    // host's permission callback sees one permission per tap.
                    ActivityCompat.requestPermissions((Activity) context,
                            new String[]{Manifest.permission.CAMERA}, 222);
                } else if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

                    ActivityCompat.requestPermissions((Activity) context,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 222);
                } else if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

                    ActivityCompat.requestPermissions((Activity) context,
                            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 222);
                } else {

                    //启动相机程序
                    Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // Below API 24 a plain file Uri is passed; from 24 on, handing a file Uri to
                    // another app can throw, so a FileProvider content Uri is used.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        //api < 24 兼容原来版本的文件定义方式
                        openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(SDPathUtils.getCachePath(), "temp.jpg")));
                        ((RxBaseActivity) context).startActivityForResult(openCameraIntent, CAMERA);
                    } else {
                        // The authority must match the FileProvider declared in the manifest, and
                        // the cache path must be within its configured paths, or getUriForFile
                        // throws.
                        Uri imageUri = FileProvider.getUriForFile(context, "com.zenbetia.phfc.fileprovider", new File(SDPathUtils.getCachePath(), "temp.jpg"));
                        openCameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        //指定照片存储位置
                        openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                        //跳转相机
                        ((RxBaseActivity) context).startActivityForResult(openCameraIntent, CAMERA);
                    }
                }
            }
        });

        TextView btnPhoto = (TextView) findViewById(R.id.btn_to_photo);
        btnPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //启动相册程序
                dismiss();
                Intent intent = new Intent(Intent.ACTION_PICK, null);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                ((RxBaseActivity) context).startActivityForResult(intent, PHOTO);
            }
        });

        Button btnCancel = (Button) findViewById(R.id.btn_to_cancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
