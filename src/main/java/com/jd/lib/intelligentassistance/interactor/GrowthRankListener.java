/*
 * Receives the getGrowthValRank reply, parses it into a RankInfoResult, stores it in the
 * interactor's dataStore and posts getGrowthValRankComplete stamped with the interactor's start
 * time.
 */
package com.jd.lib.intelligentassistance.interactor;

import com.alibaba.fastjson.JSONException;
import com.jd.framework.json.JDJSON;
import com.jd.lib.intelligentassistance.model.entity.RankInfoResult;
import com.jd.lib.intelligentassistance.model.event.TimedEvent;
import com.weltetia.corelib.utils.Log;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;

final class GrowthRankListener implements HttpGroup.OnCommonListener {
    final AssistantInteractor interactor;

    GrowthRankListener(AssistantInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    public void onEnd(HttpResponse response) {
        try {
            // A fastjson parse failure is only logged, so nothing is stored or posted.
            RankInfoResult info = JDJSON.parseObject(response.getString(), RankInfoResult.class);
            interactor.dataStore.setRankInfo(info);
            interactor.postEvent(new TimedEvent("getGrowthValRankComplete", interactor.startTime));
        } catch (JSONException e) {
            if (Log.D) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onReady(HttpGroup.HttpSettingParams params) {

    }

    /**
     * Network failures are dropped with no log and no event, unlike in the sign-in and adopt
     * listeners.
     */
    @Override
    public void onError(HttpError error) {

    }

}
