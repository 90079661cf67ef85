/*
 * Fragment that inflates fragment_policy and has a private getPolicy method, which builds a POST
 * request tagged "getPolicy" and hands it to the inherited fmanager to run.
 */
package com.zenbetia.phfc.fragment;

import com.zenbetia.phfc.R;
import com.zenbetia.phfc.base.RxBaseFragment;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpPost;

import java.util.HashMap;
import java.util.Map;

public class PolicyFragment extends RxBaseFragment {
    @Override
    public int getLayoutId() {
        return R.layout.fragment_policy;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void onNext(String resulte, String mothead) {

    }

    private void getPolicy() {
        // Nothing is added to the map, so the request is sent with no parameters.
        Map<String, Object> map = new HashMap<>();
        HttpPost httpPost = new HttpPost("getPolicy", "https://api.housing.example/v1/DataCenters/policy", map);
        fmanager.doHttpDeal(httpPost);
    }
}
