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
		// Only resCode "0" counts as success; any other code posts setBackgroundFail and leaves
		// the model as it was. On success the page index is reset before the event so handlers
		// see 0.
		if (!"0".equals(response.getJSONObject().optString("resCode"))) {
			presenter.postEvent(new BaseEvent("setBackgroundFail"));
			return;
		}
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
