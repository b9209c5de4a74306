/*
 * Handles the getWareInfo response for BackgroundInteractor. When wareInfo is non-empty it is
 * parsed as a WareEntity array into the interactor's model, and getWareInfoComplete is posted
 * either way.
 */
package com.jd.lib.intelligentassistance.interactor;

import android.text.TextUtils;

import com.jd.framework.json.JDJSON;
import com.jd.lib.intelligentassistance.model.entity.WareEntity;
import com.weltetia.cleanmvp.common.BaseEvent;
import com.weltetia.corelib.utils.Log;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;
import com.weltetia.jdsdk.utils.JSONObjectProxy;

import java.util.List;

final class WareInfoListener implements HttpGroup.OnCommonListener {

	final BackgroundInteractor presenter;

	WareInfoListener(BackgroundInteractor presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onReady(HttpGroup.HttpSettingParams params) {
	}

	@Override
	public void onEnd(HttpResponse response) {
		JSONObjectProxy jsonObject = response.getJSONObject();
		String wareInfo = jsonObject.optString("wareInfo");
		// An empty wareInfo string leaves the previously stored wares untouched, yet the
		// completion event below still fires.
		if (!TextUtils.isEmpty(wareInfo)) {
			List<WareEntity> wares = JDJSON.parseArray(wareInfo, WareEntity.class);
			presenter.model.setWares(wares);
		}
		presenter.postEvent(new BaseEvent("getWareInfoComplete"));
	}

	@Override
	public void onError(HttpError e) {
		if (Log.D) {
			Log.d("onError", "getWareInfo: " + e.getErrorCodeStr());
		}
	}
}
