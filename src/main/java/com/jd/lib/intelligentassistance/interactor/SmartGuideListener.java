/*
 * Copies the "getSmartGuide" reply into the SmartGuideInteractor's SkillState and posts
 * "getSmartGuideComplete". Errors are ignored, so a failed request posts nothing.
 */
package com.jd.lib.intelligentassistance.interactor;

import com.jd.framework.json.JDJSON;
import com.jd.lib.intelligentassistance.model.entity.SkillIntroductionEntity;
import com.jd.lib.intelligentassistance.model.event.TimedEvent;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;

import java.util.List;

import org.json.JSONObject;

final class SmartGuideListener implements HttpGroup.OnCommonListener {
    final SmartGuideInteractor interactor;

    SmartGuideListener(SmartGuideInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    public void onReady(HttpGroup.HttpSettingParams httpSettingParams) {
    }

    @Override
    public void onError(HttpError httpError) {
    }

    @Override
    public void onEnd(HttpResponse httpResponse) {
        JSONObject jSONObject = httpResponse.getJSONObject();
        // The reply's errMsg and resCode land in the description and headline slots; absent keys
        // give empty strings.
        this.interactor.smartGuideModel.setDescription(jSONObject.optString("errMsg"));
        this.interactor.smartGuideModel.setHeadline(jSONObject.optString("resCode"));
        List smartGuideList = JDJSON.parseArray(String.valueOf(jSONObject.optJSONArray("smartGuideList")), SkillIntroductionEntity.class);
        // When the list does not parse to a value, the skills from an earlier load are kept.
        if (smartGuideList != null) {
            this.interactor.smartGuideModel.setSkills(smartGuideList);
        }
        // This event carries no start time, unlike the chat event.
        this.interactor.postEvent(new TimedEvent("getSmartGuideComplete"));
    }
}
