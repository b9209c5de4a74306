/*
 * Shows the first-visit guide page under page id JDAI_FIRSTGUIDE. It keeps the launching intent's
 * extras in a package-private field and hands clicks on the acknowledgement button to
 * GreenHandsGuideListener, which receives this activity.
 */
package com.jd.lib.intelligentassistance.view.activity;

import android.os.Bundle;
import android.view.View;

import com.jd.lib.intelligentassistance.R;
import com.weltetia.common.BaseActivity;

/**
 * 第一次进入页面的新手指引页
 */
public class GreenHandsGuide extends BaseActivity {

    private View rogerButton;
    Bundle extras;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        statusBarTransparentEnable = false;
        statusBarTintEnable = false;
        super.onCreate(savedInstanceState);
        setPageId("JDAI_FIRSTGUIDE");
        // Read before the layout is set. Intent.getExtras returns null when the intent carried no
        // extras.
        extras = getIntent().getExtras();
        setContentView(R.layout.green_hands_guide_page);

        //获取我知道了按钮
        rogerButton = findViewById(R.id.myRoger);
        rogerButton.setOnClickListener(new GreenHandsGuideListener(this));
    }
}
