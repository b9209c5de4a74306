/*
 * Requests the "getSmartGuide" gateway function and keeps the result in a SkillState that
 * SmartGuideListener fills asynchronously. After calling loadSmartGuide, read getSmartGuideModel
 * once the "getSmartGuideComplete" event arrives; no event follows a failed request.
 */
package com.jd.lib.intelligentassistance.interactor;

import android.content.Context;

import com.jd.lib.intelligentassistance.model.state.SkillState;
import com.weltetia.cleanmvp.engine.HttpGroupUtil;
import com.weltetia.cleanmvp.presenter.BaseInteractor;
import com.weltetia.common.frame.IMyActivity;
import com.weltetia.jdsdk.config.Configuration;
import com.weltetia.jdsdk.network.toolbox.HttpSetting;

/**
 * 获取智能引导
 */
public final class SmartGuideInteractor extends BaseInteractor {
    /**
     * Package-private so SmartGuideListener can write into it; the same instance is reused across
     * loads.
     */
    SkillState smartGuideModel;
    private Context context;

    /**
     * 智能引导
     */
    public SmartGuideInteractor(Context context) {
        this.context = context;
        smartGuideModel = new SkillState();
    }

    @Override
    public void cancleIO() {

    }

    @Override
    public void clearState(int State) {

    }

    /**
     * 获取智能引导
     */
    public final void loadSmartGuide() {
        HttpSetting setting = new HttpSetting();
        setting.setHost(Configuration.getNgwHost());
        setting.setFunctionId("getSmartGuide");
        setting.setListener(new SmartGuideListener(this));
        // The context must implement IMyActivity, or this cast throws ClassCastException.
        new HttpGroupUtil().getHttpGroupaAsynPool((IMyActivity) context, null).add(setting);
    }

    /**
     * 获取智能引导
     */
    public final SkillState getSmartGuideModel() {
        return smartGuideModel;
    }
}
