/*
 * Receives the getAward reply from AssistantInteractor.requestAward and stores the parsed
 * UpgradeRewardEntity in the shared dataStore. It then posts getUpgradeRewardComplete or
 * getUpgradeRewardFail depending on the entity's resCode. Transport errors also post
 * getUpgradeRewardFail.
 */
package com.jd.lib.intelligentassistance.interactor;

import com.alibaba.fastjson.JSONException;
import com.jd.framework.json.JDJSON;
import com.jd.lib.intelligentassistance.model.entity.UpgradeRewardEntity;
import com.jd.lib.intelligentassistance.model.event.TimedEvent;
import com.weltetia.corelib.utils.Log;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;

final class UpgradeRewardListener implements HttpGroup.OnCommonListener {

    final AssistantInteractor interactor;

    UpgradeRewardListener(AssistantInteractor interactor) {
        this.interactor = interactor;
    }


    @Override
    public void onEnd(HttpResponse arg0) {
        try {
            UpgradeRewardEntity reward = JDJSON.parseObject(arg0.getString(),
                    UpgradeRewardEntity.class);
            interactor.dataStore.setUpgradeReward(reward);
            // The reward is read back from the store after saving it. Only a resCode of "0" counts
            // as success, so "1" or a null code both post the fail event.
            if ("0".equals(interactor.dataStore.getUpgradeReward().getResCode())){
                interactor.postEvent(new TimedEvent("getUpgradeRewardComplete", interactor.startTime));
            }else {
                interactor.postEvent(new TimedEvent("getUpgradeRewardFail", interactor.startTime));
            }
        } catch (JSONException e) {
            if (Log.D) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onError(HttpError error) {
        interactor.postEvent(new TimedEvent("getUpgradeRewardFail", interactor.startTime));
    }

    @Override
    public void onReady(HttpGroup.HttpSettingParams arg0) {

    }
}
