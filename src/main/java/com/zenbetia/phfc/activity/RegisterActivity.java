/*
 * Lets the user choose a registration role. Tapping one of two images marks it selected, records
 * the role in type and restyles the next button. The next button then opens the user or agent
 * registration screen for that role. No network results are handled here.
 */
package com.zenbetia.phfc.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zenbetia.phfc.R;
import com.zenbetia.phfc.base.RxBaseActivity;
import com.zenbetia.phfc.widget.CircleImageView;

public class RegisterActivity extends RxBaseActivity {
    @Bind(R.id.tv_mid)
    TextView tvMid;
    @Bind(R.id.iv_left)
    ImageView ivLeft;
    @Bind(R.id.iv_choose_user)
    CircleImageView ivChooseUser;
    @Bind(R.id.iv_choose_agent)
    CircleImageView ivChooseZhongjie;
    @Bind(R.id.btn_next)
    Button btnNext;
    /**
     * Stays 0 until a role image is tapped; 1 picks the user flow and 2 picks the agent flow.
     */
    private int type;
    @Override
    public void onNext(String resulte, String mothead) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {

    }

    @Override
    public void initToolBar() {
        tvMid.setText("注册选择");
    }


    @OnClick({R.id.iv_uesr, R.id.iv_agent, R.id.btn_next, R.id.iv_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_uesr:
                // Showing one check mark and hiding the other keeps exactly one selection visible.
                ivChooseUser.setVisibility(View.VISIBLE);
                ivChooseZhongjie.setVisibility(View.GONE);
                type = 1;
                // The condition is true here because type was just set, so the button takes its
                // active style.
                changeButtonStyle(btnNext, type==1||type==2);
                break;
            case R.id.iv_agent:
                ivChooseUser.setVisibility(View.GONE);
                ivChooseZhongjie.setVisibility(View.VISIBLE);
                type = 2;
                changeButtonStyle(btnNext, type==1||type==2);
                break;
            case R.id.btn_next:
                // While type is still 0, a tap on next does nothing.
                if(type == 1){
                    startActivity(RegisterUserActivity.class);
                }else if(type ==2){
                    startActivity(RegisterAgentActivity.class);
                }
                break;
            case R.id.iv_left:
                finish();
                break;
        }
    }
}
