// Stand-in for the host's dialog factory (not served).
package com.weltetia.common.ui;

import android.content.Context;

public class JDDialogFactory {

	private static final JDDialogFactory INSTANCE = new JDDialogFactory();

	public static JDDialogFactory getInstance() {
		return INSTANCE;
	}

	/**
	 * A message with a left and a right button.
	 */
	public JDDialog createJdDialogWithStyle2(Context context, String message, String leftText, String rightText) {
		return new JDDialog(context, null, message, leftText, rightText);
	}

	/**
	 * A title, a message and one button, wired as the left one.
	 */
	public JDDialog createJdDialogWithStyle5(Context context, String title, String message, String buttonText) {
		return new JDDialog(context, title, message, buttonText, null);
	}
}
