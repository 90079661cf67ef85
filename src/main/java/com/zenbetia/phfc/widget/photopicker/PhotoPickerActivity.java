package com.zenbetia.phfc.widget.photopicker;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.zenbetia.phfc.widget.photopicker.utils.ImageCaptureManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The picker screen: hands the choice to the system's image chooser (gallery apps, and the camera
 * when asked for), then answers PhotoPicker's caller. Picked content is copied to files in the
 * cache, so every returned photo is a file path.
 */
public class PhotoPickerActivity extends Activity {

    private static final int REQUEST_PICK = 1;
    private static final String STATE_PHOTO_PATH = "photoPath";
    private ImageCaptureManager captureManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        captureManager = new ImageCaptureManager(this);
        if (savedInstanceState != null) {
            captureManager.setCurrentPhotoPath(savedInstanceState.getString(STATE_PHOTO_PATH));
            return;
        }
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.setType("image/*");
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        Intent chooser = Intent.createChooser(pick, "选择图片");
        if (getIntent().getBooleanExtra(PhotoPicker.EXTRA_SHOW_CAMERA, true)) {
            try {
                chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{captureManager.dispatchTakePictureIntent()});
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        startActivityForResult(chooser, REQUEST_PICK);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(STATE_PHOTO_PATH, captureManager.getCurrentPhotoPath());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK) {
            return;
        }
        if (resultCode != RESULT_OK) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        ArrayList<String> photos = new ArrayList<>();
        List<String> selected = getIntent().getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
        if (selected != null) {
            photos.addAll(selected);
        }
        int max = getIntent().getIntExtra(PhotoPicker.EXTRA_MAX_COUNT, 9);
        List<Uri> uris = new ArrayList<>();
        if (data != null && data.getClipData() != null) {
            ClipData clip = data.getClipData();
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data != null && data.getData() != null) {
            uris.add(data.getData());
        }
        List<String> picked = new ArrayList<>();
        for (int i = 0; i < uris.size(); i++) {
            String path = toPath(uris.get(i), i);
            if (path != null) {
                picked.add(path);
            }
        }
        String cameraPath = captureManager.getCurrentPhotoPath();
        if (uris.isEmpty() && cameraPath != null && new File(cameraPath).length() > 0) {
            picked.add(cameraPath);
        }
        for (String path : picked) {
            if (photos.size() < max && !photos.contains(path)) {
                photos.add(path);
            }
        }
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS, photos));
        finish();
    }

    private String toPath(Uri uri, int index) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        File dir = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
        File out = new File(new File(dir, "photopicker"), "IMG_" + System.currentTimeMillis() + "_" + index + ".jpg");
        out.getParentFile().mkdirs();
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                os.write(buffer, 0, n);
            }
            return out.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
