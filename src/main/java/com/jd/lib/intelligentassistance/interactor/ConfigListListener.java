/*
 * Handles the config-page response for VoiceReportInteractor. It parses the configList JSON array
 * into ConfigurationItem objects, stores them in that interactor's model and posts
 * getConfigListComplete.
 */
package com.jd.lib.intelligentassistance.interactor;

import com.alibaba.fastjson.JSONException;
import com.jd.framework.json.JDJSON;
import com.jd.lib.intelligentassistance.model.entity.ConfigurationItem;
import com.weltetia.cleanmvp.common.BaseEvent;
import com.weltetia.corelib.utils.Log;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;
import com.weltetia.jdsdk.utils.JSONObjectProxy;

import java.util.List;

final class ConfigListListener implements HttpGroup.OnCommonListener {

	final VoiceReportInteractor presenter;

	ConfigListListener(VoiceReportInteractor presenter) {
		this.presenter = presenter;
	}


	@Override
	public void onReady(HttpGroup.HttpSettingParams httpSettingParams) {

	}

	@Override
	public void onEnd(HttpResponse response) {
		try {
			JSONObjectProxy jsonObject = response.getJSONObject();
			// A JSONException is caught and only printed in debug builds, leaving the model's
			// earlier items in place. The completion event is still posted, so handlers cannot
			// assume new items arrived.
			List<ConfigurationItem> items = JDJSON.parseArray(jsonObject.optString("configList"), ConfigurationItem.class);
			presenter.model.setConfigItems(items);
		} catch (JSONException exception) {
			if (Log.D) {
				exception.printStackTrace();
			}
		}
		presenter.postEvent(new BaseEvent("getConfigListComplete"));
	}

	@Override
	public void onError(HttpError httpError) {

	}
}
