/*
 * Turns the nickname-change response into one of two events. Success is posted when resCode is
 * "0". Otherwise a failure is posted carrying the server's errMsg, or the localized
 * network-failure text when the response is malformed or the request errs.
 */
package com.jd.lib.intelligentassistance.interactor;

import com.jd.lib.intelligentassistance.R;
import com.weltetia.cleanmvp.common.BaseEvent;
import com.weltetia.corelib.utils.Log;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;
import com.weltetia.jdsdk.utils.JSONObjectProxy;

import org.json.JSONException;

final class NicknameListener implements HttpGroup.OnCommonListener {

	final NicknameInteractor presenter;

	NicknameListener(NicknameInteractor presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onReady(HttpGroup.HttpSettingParams params) {
	}

	@Override
	public void onEnd(HttpResponse response) {
		JSONObjectProxy jsonObject = response.getJSONObject();
		try {
			// getString throws when resCode is absent, which sends control to the catch below
			// rather than to the failure branch.
			if ("0".equals(jsonObject.getString("resCode"))) {
				presenter.postEvent(new BaseEvent("event_id_nickname_modification_success"));
			} else {
				presenter.postEvent(new BaseEvent("event_id_nickname_modification_fail", jsonObject.getString("errMsg")));
			}
		} catch (JSONException e) {
			if (Log.D) {
				e.printStackTrace();
			}
			// A response without resCode, or a failure without errMsg, still fails, with the
			// network message.
			presenter.postEvent(new BaseEvent("event_id_nickname_modification_fail", presenter.context.getResources().getString(R.string.network_failed)));
		}
	}

	@Override
	public void onError(HttpError e) {
		if (Log.D) {
			Log.d("onError", "modifyXD: " + e.getErrorCodeStr());
		}
		// Uses the same failure event id as a server rejection, so handlers treat transport errors
		// and rejections alike.
		presenter.postEvent(new BaseEvent("event_id_nickname_modification_fail", presenter.context.getResources().getString(R.string.network_failed)));
	}
}
