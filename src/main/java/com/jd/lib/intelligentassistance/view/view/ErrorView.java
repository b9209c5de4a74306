/*
 * Builds a vertical, centred network-error panel from assistant_error_layout. Its image, two
 * message lines and retry button label come from fixed resources, and the button's action is left
 * to the caller.
 */
package com.jd.lib.intelligentassistance.view.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jd.lib.intelligentassistance.R;
import com.weltetia.common.utils.ImageUtil;

/**
 * 网络错误提示view
 */
public class ErrorView extends LinearLayout {
    private ImageView tipImage;
    private Button tipButton;
    private TextView tipText1;
    private TextView tipText2;

    public ErrorView(Context context) {
        this(context, null);
    }

    public ErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // The children must exist before the findViewById calls below, or each lookup returns null
        // and the setters throw.
        ImageUtil.inflate(getContext(), R.layout.assistant_error_layout, this);
        tipImage = findViewById(R.id.jd_tip_image);
        tipButton = findViewById(R.id.jd_tip_button);
        tipText1 = findViewById(R.id.jd_tip_tv1);
        tipText2 = findViewById(R.id.jd_tip_tv2);
        tipImage.setBackgroundResource(com.weltetia.common.R.drawable.y_03);
        tipButton.setText(R.string.lib_intelligent_loading_again);
        tipText1.setText(R.string.lib_intelligent_net_error);
        tipText2.setText(R.string.lib_intelligent_net_error2);
    }

    /**
     * Wires the retry button; a later call replaces the earlier listener.
     */
    public final void setButtonClickListener(OnClickListener buttonClickListener) {
        tipButton.setOnClickListener(buttonClickListener);

    }
}
