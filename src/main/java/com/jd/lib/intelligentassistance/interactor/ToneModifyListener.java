/*
 * Turns the modifyXD reply from VoiceSettingInteractor.modifyTone into one BaseEvent:
 * event_id_char_timbre_modification_success when resCode is "0", and
 * event_id_char_timbre_modification_fail otherwise, including on transport errors.
 */
package com.jd.lib.intelligentassistance.interactor;

import com.weltetia.cleanmvp.common.BaseEvent;
import com.weltetia.corelib.utils.Log;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;
import com.weltetia.jdsdk.utils.JSONObjectProxy;

import org.json.JSONException;

final class ToneModifyListener implements HttpGroup.OnCommonListener {

    final VoiceSettingInteractor interactor;

    ToneModifyListener(VoiceSettingInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    public void onEnd(HttpResponse response) {
        JSONObjectProxy result = response.getJSONObject();
        try {
            if ("0".equals(result.getString("resCode"))) {
                // The success event carries no payload.
                interactor.postEvent(new BaseEvent("event_id_char_timbre_modification_success"));
            } else {
                // For a resCode other than "0", the server's errMsg text travels with the fail
                // event; for example, a resCode of "1" posts the fail id together with that
                // message.
                interactor.postEvent(new BaseEvent("event_id_char_timbre_modification_fail",
                        result.getString("errMsg")));
            }
        } catch (JSONException e) {
            if (Log.D) {
                e.printStackTrace();
            }
            // A response without resCode, or a failure without errMsg, still fails.
            interactor.postEvent(new BaseEvent("event_id_char_timbre_modification_fail"));
        }
    }

    @Override
    public void onError(HttpError error) {
        if (Log.D) {
            Log.d("onError", "modifyXD: " + error.getErrorCodeStr());
        }
        // This fail event carries no message, like the one posted from the catch above.
        interactor.postEvent(new BaseEvent("event_id_char_timbre_modification_fail"));
    }

    @Override
    public void onReady(HttpGroup.HttpSettingParams params) {
    }
}
