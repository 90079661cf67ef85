/*
 * Fragment that inflates fragment_land and has a private getLand method, which builds a POST
 * request tagged "getLand" and passes it to the inherited fmanager to execute.
 */
package com.zenbetia.phfc.fragment;

import com.zenbetia.phfc.R;
import com.zenbetia.phfc.base.RxBaseFragment;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpPost;

import java.util.HashMap;
import java.util.Map;

public class LandFragment extends RxBaseFragment {
    @Override
    public int getLayoutId() {
        return R.layout.fragment_land;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void onNext(String resulte, String mothead) {

    }

    private void getLand() {
        // No parameters are put in the map, so the request carries an empty body map.
        Map<String, Object> map = new HashMap<>();
        HttpPost httpPost = new HttpPost("getLand", "https://api.housing.example/v1/DataCenters/land", map);
        fmanager.doHttpDeal(httpPost);
    }
}
