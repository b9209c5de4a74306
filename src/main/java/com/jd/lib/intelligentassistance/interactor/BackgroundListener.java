package com.jd.lib.intelligentassistance.interactor;

import com.weltetia.cleanmvp.common.BaseEvent;
import com.weltetia.corelib.utils.Log;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;

final class BackgroundListener implements HttpGroup.OnCommonListener {

	final BackgroundInteractor presenter;

	BackgroundListener(BackgroundInteractor presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onReady(HttpGroup.HttpSettingParams params) {
	}

	@Override
	public void onEnd(HttpResponse response) {
		// Any response counts as success, since the body is not read. The page index is reset
		// before the event so handlers see 0.
		presenter.model.setSelectedIndex(0);
		presenter.postEvent(new BaseEvent("setBackgroundComplete"));
	}

	@Override
	public void onError(HttpError e) {
		if (Log.D) {
			Log.d("onError", "modifyXD: " + e.getErrorCodeStr());
		}
		// Network errors only post setBackgroundFail. The model is left as it was.
		presenter.postEvent(new BaseEvent("setBackgroundFail"));
	}
}
