/*
 * Fragment that inflates fragment_persale_permit and has a private getPersalePermit method, which
 * builds a POST request tagged "getPersalePermit" and passes it to the inherited fmanager for
 * execution.
 */
package com.zenbetia.phfc.fragment;

import com.zenbetia.phfc.R;
import com.zenbetia.phfc.base.RxBaseFragment;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpPost;

import java.util.HashMap;
import java.util.Map;

public class PersalePermitFragment extends RxBaseFragment {
    @Override
    public int getLayoutId() {
        return R.layout.fragment_persale_permit;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void onNext(String resulte, String mothead) {

    }

    private void getPersalePermit() {
        // The map stays empty, so no query values go with this request.
        Map<String, Object> map = new HashMap<>();
        HttpPost httpPost = new HttpPost("getPersalePermit", "https://api.housing.example/v1/DataCenters/persalepermit", map);
        fmanager.doHttpDeal(httpPost);
    }
}
