/*
 * Handles the getXDConfig reply, whose JSON field "value" carries the configuration as a nested
 * JSON string. That string is parsed into the skin config and stored, and the voice-on flag is
 * persisted from it before "getIntelligentAssistantConfigComplete" is posted. Network errors are
 * only logged in debug builds and raise no event.
 */
package com.jd.lib.intelligentassistance.interactor;

import com.alibaba.fastjson.JSONException;
import com.jd.framework.json.JDJSON;
import com.jd.lib.intelligentassistance.model.entity.IntelligentAssistantConfigEntity;
import com.jd.lib.intelligentassistance.model.event.TimedEvent;
import com.weltetia.corelib.utils.Log;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;

import org.json.JSONObject;

final class AssistantConfigListener implements HttpGroup.OnCommonListener {

    final AssistantInteractor interactor;

    AssistantConfigListener(AssistantInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    public void onError(HttpError error) {
        if (Log.D) {
            Log.d("onError", "getXDConfig: " + error.getErrorCode());
        }
    }

    @Override
    public void onReady(HttpGroup.HttpSettingParams params) {

    }

    @Override
    public void onEnd(HttpResponse response) {
        try {
            JSONObject result = response.getJSONObject();

            // optString yields an empty string rather than null when "value" is missing, and only
            // this inner string is parsed, not the whole response.
            IntelligentAssistantConfigEntity info = JDJSON.parseObject(result.optString("value"),
                    IntelligentAssistantConfigEntity.class);

            interactor.dataStore.setConfig(info);
            // This runs after setConfig so the flag is read from the config just stored, and
            // before the event so that whoever receives the event sees the saved setting.
            interactor.setOpenVoice(interactor.dataStore.getSkinConfig().isOpenVoice());
            interactor.postEvent(new TimedEvent("getIntelligentAssistantConfigComplete", interactor
                    .startTime));
        } catch (JSONException e) {
            if (Log.D) {
                e.printStackTrace();
            }
        }
    }

}
