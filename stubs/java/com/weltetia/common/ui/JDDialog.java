// Stand-in for the host's dialog (not served): an optional title, a message and one or two
// buttons; the callers' button listeners dismiss it themselves.
package com.weltetia.common.ui;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class JDDialog extends Dialog {

	private final Button leftButton;
	private final Button rightButton;

	JDDialog(Context context, String title, String message, String leftText, String rightText) {
		super(context);
		LinearLayout content = new LinearLayout(context);
		content.setOrientation(LinearLayout.VERTICAL);
		int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
		content.setPadding(padding, padding, padding, padding);
		if (!TextUtils.isEmpty(title)) {
			TextView titleView = new TextView(context);
			titleView.setText(title);
			titleView.setTextSize(18);
			content.addView(titleView);
		}
		TextView messageView = new TextView(context);
		messageView.setText(message);
		content.addView(messageView);
		LinearLayout buttons = new LinearLayout(context);
		leftButton = addButton(buttons, leftText);
		rightButton = rightText == null ? null : addButton(buttons, rightText);
		content.addView(buttons);
		setContentView(content);
	}

	private static Button addButton(LinearLayout parent, String text) {
		Button button = new Button(parent.getContext());
		button.setText(text);
		parent.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		return button;
	}

	public void setOnLeftButtonClickListener(View.OnClickListener listener) {
		leftButton.setOnClickListener(listener);
	}

	public void setOnRightButtonClickListener(View.OnClickListener listener) {
		if (rightButton != null) {
			rightButton.setOnClickListener(listener);
		}
	}
}
