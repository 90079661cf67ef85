/*
 * Shows one project's location on an AMap 2D map. initViews reads the position, title and address
 * from the intent extras and closes the screen if there are none; changeCamera then converts the
 * position, moves the camera there and drops a single marker. The MapView's lifecycle calls are
 * forwarded from the activity's own so the map can create, pause, resume, save and release its
 * state.
 */
package com.zenbetia.phfc.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.AMapOptions;
import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.zenbetia.phfc.R;
import com.zenbetia.phfc.base.RxBaseActivity;
import com.zenbetia.phfc.entity.NewHouseBean;
import com.zenbetia.phfc.utils.GPSUtils;

/**
 * 地图模块
 * 加载地图，然后使用maker标出项目位置；
 */

public class MapActivity extends RxBaseActivity {


    @Bind(R.id.iv_left)
    ImageView ivLeft;


    /**
     * Nothing in this activity sends a request, so the result callback has an empty body.
     */
    @Override
    public void onNext(String resulte, String mothead) {

    }

    private String postion;
    private String title;
    private String address;
    private CameraUpdate mUpdata;
    private UiSettings mUiSettings;
    private AMap aMap;
    private NewHouseBean house;

    @Override
    public int getLayoutId() {
        return R.layout.activity_map;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Called before the extras check and before changeCamera asks the view for its map.
        mapInfo.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            finish();
            return;
        }
        // The extras keys, including the spelling "postion", must match what the caller put in the
        // bundle.
        postion = bundle.getString("postion");
        title = bundle.getString("title");
        address = bundle.getString("Houseaddress");
        changeCamera();

    }

    @Override
    public void initToolBar() {
        tvMid.setText("项目位置");
    }

    @Bind(R.id.tv_mid)
    TextView tvMid;
    @Bind(R.id.map_info)
    MapView mapInfo;

    @OnClick(R.id.iv_left)
    public void onViewClicked() {
        finish();
    }

    private void changeCamera() {
        if (aMap == null) {
            aMap = mapInfo.getMap();
        }
        mUiSettings = aMap.getUiSettings();
        mUiSettings.setScrollGesturesEnabled(true);
        mUiSettings.setZoomGesturesEnabled(true);
        mUiSettings.setZoomControlsEnabled(true);
        mUiSettings.setCompassEnabled(true);
        mUiSettings.setLogoPosition(AMapOptions.LOGO_POSITION_BOTTOM_LEFT);
        // The position string holds two comma-separated numbers, e.g. "a,b"; b goes to the
        // converter first and a second. A non-numeric part makes Double.valueOf throw.
        double x = Double.valueOf(postion.split(",")[0]);
        double y = Double.valueOf(postion.split(",")[1]);
        // 百度坐标转换为高德坐标
        double[] points = GPSUtils.bd09_To_Gcj02(y, x);
        // Camera target is the converted point, with zoom 18, tilt 30 and bearing 30.
        mUpdata = CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(points[0], points[1]), 18, 30, 30));
        aMap.moveCamera(mUpdata);
        // Clearing before adding the marker leaves exactly one marker on the map.
        aMap.clear();
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Returning false leaves the map's default marker-click handling in place.
                return false;
            }
        });


        aMap.addMarker(new MarkerOptions().position(new LatLng(points[0], points[1])).title(title).snippet(address));
    }


    @Override
    protected void onResume() {
        super.onResume();
        mapInfo.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapInfo.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapInfo.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // The map is destroyed before the activity's own teardown runs.
        mapInfo.onDestroy();
        super.onDestroy();
    }


}
