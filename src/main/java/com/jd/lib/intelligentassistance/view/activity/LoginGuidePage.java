/*
 * A login prompt page. All six tappable views share this activity as their click listener, and
 * onClick sends each one either to login or to exit. The goLogin, share, avatar and setting views
 * log a begin-login event and start the login flow through DeepLinkLoginHelper, with an
 * AssistantLoginCallback bound to this page. The notLogin and back views log an exit event and
 * finish the page.
 */
package com.jd.lib.intelligentassistance.view.activity;

import android.os.Bundle;
import android.view.View;

import com.jd.lib.intelligentassistance.R;
import com.weltetia.common.BaseActivity;
import com.weltetia.common.deeplinkhelper.DeepLinkLoginHelper;
import com.weltetia.jdsdk.mta.JDMtaUtils;

/**
 * 登录引导页
 */
public class LoginGuidePage extends BaseActivity implements View.OnClickListener {

    private View goLoginView;
    private View backView;
    private View shareView;
    private View headPortraitView;
    private View settingView;
    Bundle extras;
    private View notLoginView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        statusBarTransparentEnable = false;
        statusBarTintEnable = false;
        super.onCreate(savedInstanceState);
        setPageId("JDAI_LOGIN");
        setContentView(R.layout.intelligent_assistant_login_guide_page);
        initViews();
    }

    //控件初始化和点击事件监听
    private void initViews() {
        // The extras are stored before the views are looked up. They are null when the intent had
        // none.
        extras = getIntent().getExtras();
        notLoginView = findViewById(R.id.notLogin);
        backView = findViewById(R.id.back);
        shareView = findViewById(R.id.share);
        settingView = findViewById(R.id.setting);

        goLoginView = findViewById(R.id.goLogin);
        headPortraitView = findViewById(R.id.pageTopHeadPortrait);
        // Every view gets the same listener, so the view id alone decides the action in onClick.
        notLoginView.setOnClickListener(this);
        backView.setOnClickListener(this);
        shareView.setOnClickListener(this);
        settingView.setOnClickListener(this);
        goLoginView.setOnClickListener(this);
        headPortraitView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // These four ids all start login, and they share one MTA event with empty labels. The
        // login helper gets a null second argument and the "IntelligentAssistance" tag.
        if (id == R.id.goLogin || id == R.id.share || id == R.id.pageTopHeadPortrait || id == R.id.setting) {
            JDMtaUtils.onClickWithPageId(this, "JDAI_INDEX_BeginLogin", "", "", "", "JDAI_LOGIN");
            DeepLinkLoginHelper.startLoginActivity(this, null, new AssistantLoginCallback(this), "IntelligentAssistant");
        }

        // The two id groups don't overlap, so at most one branch runs. Any other id does nothing.
        if (id == R.id.notLogin || id == R.id.back) {
            JDMtaUtils.onClickWithPageId(this, "JDAI_INDEX_ExitLogin", "", "", "", "JDAI_LOGIN");
            finish();
        }

    }
}
