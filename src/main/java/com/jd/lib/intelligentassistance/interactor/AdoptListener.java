/*
 * Handles the reply to the adopt request sent by AssistantInteractor.requestAdopt. A successful
 * body is parsed into an AdoptXDResultEntity, stored in the interactor's shared dataStore, and
 * announced with an "adoptComplete" event. A network error is announced as "ShowNetworkError"
 * instead.
 */
package com.jd.lib.intelligentassistance.interactor;

import com.alibaba.fastjson.JSONException;
import com.jd.framework.json.JDJSON;
import com.jd.lib.intelligentassistance.model.entity.AdoptXDResultEntity;
import com.jd.lib.intelligentassistance.model.event.TimedEvent;
import com.weltetia.corelib.utils.Log;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;

final class AdoptListener implements HttpGroup.OnCommonListener {

    final AssistantInteractor interactor;

    AdoptListener(AssistantInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    public void onEnd(HttpResponse response) {
        try {
            // If fastjson rejects the body, the catch below only logs it, so no result is stored
            // and no event is posted.
            AdoptXDResultEntity info = JDJSON.parseObject(response.getString(),
                    AdoptXDResultEntity.class);
            interactor.dataStore.setXdResult(info);
            interactor.postEvent(new TimedEvent("adoptComplete", interactor.startTime));
        } catch (JSONException e) {
            if (Log.D) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onError(HttpError error) {
        interactor.postEvent(new TimedEvent("ShowNetworkError", interactor.startTime));
    }

    @Override
    public void onReady(HttpGroup.HttpSettingParams params) {
    }
}
