/*
 * Shows one form for posting or editing a "want to buy" or "rental in need" request; the intent
 * extra comeFrom picks the mode and a nonzero id picks editing. initViews sets the titles and,
 * when editing, asks the server for the existing entry. onNext fills the form from that reply. The
 * commit button checks three required fields and sends an add or edit request through the
 * inherited manager. onNext then matches each reply by its method tag, shows the reply text, posts
 * an RxBus event after an edit, and closes the screen.
 */
package com.zenbetia.phfc.activity;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.zenbetia.phfc.R;
import com.zenbetia.phfc.base.RxBaseActivity;
import com.zenbetia.phfc.entity.RentalInNeedBean;
import com.zenbetia.phfc.utils.ToastUtil;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.RxBus;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.http.HttpPost;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.utils.SPUtils;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.HashMap;
import java.util.Map;

public class WantToBuyActivity extends RxBaseActivity {

    @Bind(R.id.tv_mid)
    TextView tvMid;
    @Bind(R.id.tv_info_type)
    TextView tvInfoType;
    @Bind(R.id.tv_description)
    TextView tvDesc;
    @Bind(R.id.edt_description)
    EditText edtDesc;
    @Bind(R.id.ll_housePic)
    AutoLinearLayout llHousePic;
    @Bind(R.id.edt_owner)
    EditText edtOwner;
    @Bind(R.id.edt_mobile)
    EditText edtMobile;
    @Bind(R.id.rl_qq)
    AutoRelativeLayout rlQQ;
    @Bind(R.id.edt_qq)
    EditText edtQQ;
    @Bind(R.id.btn_commit)
    Button btnCommit;

    /**
     * It must be "WantToBuy" or "RentalInNeed". With any other value the titles are not set and
     * the commit button sends nothing.
     */
    private String comeFrom;
    /**
     * The value 0 means a new entry. getInt also returns 0 when the extra is absent. Any other
     * value means editing that entry, and it is sent as "id".
     */
    private int id;
    /**
     * It is only assigned when a detail reply is parsed in onNext.
     */
    private RentalInNeedBean editBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_want_to_buy;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        comeFrom = bundle.getString("comeFrom");
        id = bundle.getInt("id");
        // The first argument is the method tag that onNext later receives, so it must match one of
        // the cases there.
        if ("WantToBuy".equals(comeFrom)) {
            tvMid.setText("求购");
            tvInfoType.setText("求购");
            if(id!=0){
                editDetail("editWantToBuyDetail", "https://api.housing.example/v1/UserPublic/editWantToBuyDetail");
            }
        } else if ("RentalInNeed".equals(comeFrom)) {
            tvMid.setText("求租");
            tvInfoType.setText("求租");
            if(id!=0){
                editDetail("editRentalInNeedDetail", "https://api.housing.example/v1/UserPublic/editRentalInNeedDetail");
            }
        }
    }

    /**
     * The ViewBinder routes clicks on both ids to this method.
     */
    @OnClick({R.id.iv_left, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.btn_commit:
                if ("WantToBuy".equals(comeFrom)) {
                    // Each field is trimmed before the check, so text made only of spaces counts
                    // as empty. QQ is optional. If a field fails, the click does nothing and shows
                    // no message.
                    if (TextUtils.isEmpty(edtDesc.getText().toString().trim())
                            || TextUtils.isEmpty(edtOwner.getText().toString().trim())
                            || TextUtils.isEmpty(edtMobile.getText().toString().trim())) {
                        break;
                    }
                    // A nonzero id sends the edit endpoint, for example id 42 sends
                    // "editWantToBuy". id 0 sends "addWantToBuy".
                    if(id!=0){
                        addWantToBuy("editWantToBuy", "https://api.housing.example/v1/UserPublic/editWantToBuy");
                    }else{
                        addWantToBuy("addWantToBuy", "https://api.housing.example/v1/UserPublic/addWantToBuy");
                    }

                } else if ("RentalInNeed".equals(comeFrom)) {
                    if (TextUtils.isEmpty(edtDesc.getText().toString().trim()) || TextUtils.isEmpty(edtOwner.getText().toString().trim())
                            || TextUtils.isEmpty(edtMobile.getText().toString().trim())) {
                        break;
                    }
                    if(id!=0){
                        addWantToBuy("editRentalInNeed", "https://api.housing.example/v1/UserPublic/editRentalInNeed");
                    }else{
                        addWantToBuy("addRentalInNeed", "https://api.housing.example/v1/UserPublic/addRentalInNeed");
                    }

                }
                break;
        }
    }


    @Override
    public void initToolBar() {
        // This form has no photo section, and the QQ row is shown.
        llHousePic.setVisibility(View.GONE);
        rlQQ.setVisibility(View.VISIBLE);
        SpannableString spannableString = new SpannableString("*房源描述");
        // The span covers only the character range 0 to 1, so only the leading asterisk is red and
        // marks the field as required.
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvDesc.setText(spannableString);
    }


    /**
     * All four submit paths use this method. The method string becomes the tag that selects the
     * matching branch in onNext.
     */
    public void addWantToBuy(String method, String url) {
        Map<String, Object> map = new HashMap<String, Object>();
        // The user id and token come from saved preferences and fall back to 0 and "" if they were
        // never stored.
        map.put("userid", SPUtils.get(this, "userId", 0));
        map.put("token", SPUtils.get(this, "token", ""));
        // "id" is added only when editing, so add requests have no id key.
        if(id!=0){
            map.put("id", id);
        }
        map.put("infos", edtDesc.getText().toString().trim());
        map.put("contactor", edtOwner.getText().toString().trim());
        map.put("contactmobile", edtMobile.getText().toString().trim());
        map.put("contactqq", edtQQ.getText().toString().trim());
        // The reply is delivered asynchronously to onNext together with this method name.
        HttpPost post = new HttpPost(method, url, map);
        manager.doHttpDeal(post);

    }

    @Override
    public void onNext(String resulte, String mothead) {
        switch (mothead) {
            case "editWantToBuyDetail":
            case "editRentalInNeedDetail":
                // Both detail tags share one bean type, and the parsed entry is copied into the
                // form fields.
                editBean = JSON.parseObject(resulte, RentalInNeedBean.class);
                initDetail(editBean);
                break;
            case "addWantToBuy":
            case "addRentalInNeed":
                ToastUtil.showShort(this, resulte);
                finish();
                break;
            case "editWantToBuy":
                ToastUtil.showShort(this, resulte);
                // Edits post a mode-specific string event on RxBus before closing. Adds only show
                // the reply and close.
                RxBus.getInstance().post("EditWantToBuy");
                finish();
                break;
            case "editRentalInNeed":
                ToastUtil.showShort(this, resulte);
                RxBus.getInstance().post("EditRentAlInNeed");
                finish();
                break;
        }

    }
    private void initDetail(RentalInNeedBean bean) {
        edtDesc.setText(bean.getInfos());
        edtOwner.setText(bean.getContactor());
        edtMobile.setText(bean.getContactmobile());
        // An empty QQ value from the server is skipped, so the QQ field stays as it was.
        if(!"".equals(bean.getContactqq()))
            edtQQ.setText(bean.getContactqq());
    }
    public void editDetail(String method,String url){
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userid", SPUtils.get(this, "userId", 0));
        map.put("token", SPUtils.get(this, "token", "").toString());
        // "id" is always sent here because initViews calls this method only when id is nonzero.
        map.put("id", id);
        HttpPost post = new HttpPost(method, url, map);
        manager.doHttpDeal(post);
    }


}
