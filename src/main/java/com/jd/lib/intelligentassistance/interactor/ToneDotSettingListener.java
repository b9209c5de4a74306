/*
 * Handles the modifyXD reply sent by VoiceSettingInteractor.modifyTipRedDot; it only logs in debug
 * builds and posts no event, whatever the outcome.
 */
package com.jd.lib.intelligentassistance.interactor;

import com.weltetia.corelib.utils.Log;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;
import com.weltetia.jdsdk.utils.JSONObjectProxy;

import org.json.JSONException;

final class ToneDotSettingListener implements HttpGroup.OnCommonListener {

    final VoiceSettingInteractor interactor;

    ToneDotSettingListener(VoiceSettingInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    public void onEnd(HttpResponse response) {
        // The response is read as a JSON object before the try, so only the field lookups are
        // covered by the catch.
        JSONObjectProxy result = response.getJSONObject();
        try {
            // Only a resCode of "0" is logged; any other value passes through with no action.
            if ("0".equals(result.getString("resCode"))) {
                if (Log.D) {
                    Log.d("onEnd", "modifyXD: " + result.getString("resCode"));
                }
            }

        } catch (JSONException e) {
            if (Log.D) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onError(HttpError error) {
        if (Log.D) {
            // Logs the error code as a string, in debug builds only.
            Log.d("onError", "modifyXD: " + error.getErrorCodeStr());
        }
    }

    @Override
    public void onReady(HttpGroup.HttpSettingParams params) {
    }

}
