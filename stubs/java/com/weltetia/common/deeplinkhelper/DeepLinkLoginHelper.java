// Stand-in for the host's sign-in page (sign-in is not rebuilt): the user is the one the setting
// names (LoginUserBase); the page reports success to the callback, as the host's page does when
// the user comes back signed in.
package com.weltetia.common.deeplinkhelper;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.weltetia.common.login.ILogin;

public class DeepLinkLoginHelper {

	public static void startLoginActivity(Context context, Bundle bundle, final ILogin callback, final String tag) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				callback.onSuccess(tag);
			}
		});
	}
}
