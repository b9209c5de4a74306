/*
 * Receives the getXDInfo reply, stores it as sign-in info in the interactor's dataStore, and posts
 * getAdoptSignInInfoComplete. A network error posts ShowNetworkError instead.
 */
package com.jd.lib.intelligentassistance.interactor;

import com.jd.framework.json.JDJSON;
import com.jd.lib.intelligentassistance.model.entity.AdoptSignInInfoEntity;
import com.jd.lib.intelligentassistance.model.event.TimedEvent;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;

final class SignInInfoListener implements HttpGroup.OnCommonListener {
    final AssistantInteractor interactor;

    SignInInfoListener(AssistantInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    public void onEnd(HttpResponse response) {
        // There is no catch here, so an exception from parsing propagates out of onEnd, and
        // neither the store nor the event is reached.
        AdoptSignInInfoEntity info = JDJSON.parseObject(response.getString(), AdoptSignInInfoEntity.class);
        interactor.dataStore.setSignInInfo(info);
        interactor.postEvent(new TimedEvent("getAdoptSignInInfoComplete",
                interactor.startTime));
    }

    @Override
    public void onReady(HttpGroup.HttpSettingParams params) {
    }

    @Override
    public void onError(HttpError error) {
        interactor.postEvent(new TimedEvent("ShowNetworkError", interactor.startTime));
    }
}
