/*
 * Asks the system for a set of runtime permissions on behalf of another screen and reports the
 * outcome as this activity's result. The static launcher puts the permission names into the
 * intent. onCreate requests all of them at once. The grant callback folds every answer into one
 * flag, sets the result and finishes.
 */
package com.zenbetia.phfc.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;

/**
 * 申请权限：全部授予时返回RESULT_OK，否则返回PERMISSIONS_DENIED
 */
public class PermissionsActivity extends AppCompatActivity {
    /**
     * Android's RESULT_OK is -1 and RESULT_CANCELED is 0, so the value 1 stays distinct from both.
     */
    public static final int PERMISSIONS_DENIED = 1;
    private static final String EXTRA_PERMISSIONS = "permissions";
    private static final int PERMISSION_REQUEST_CODE = 0;

    public static void startActivityForResult(Activity activity, int requestCode, String... permissions) {
        Intent intent = new Intent(activity, PermissionsActivity.class);
        intent.putExtra(EXTRA_PERMISSIONS, permissions);
        ActivityCompat.startActivityForResult(activity, intent, requestCode, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCompat.requestPermissions(this, getIntent().getStringArrayExtra(EXTRA_PERMISSIONS), PERMISSION_REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // A callback for any other request code starts false and can only report denial. Any
        // single entry that is not granted also turns the flag false.
        boolean granted = requestCode == PERMISSION_REQUEST_CODE;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        setResult(granted ? RESULT_OK : PERMISSIONS_DENIED);
        finish();
    }
}
