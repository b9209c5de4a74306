package com.jd.lib.intelligentassistance.view.activity;

import android.view.View;

import com.weltetia.jdsdk.mta.JDMtaUtils;

final class PetNameClickListener implements View.OnClickListener {

    final IntelligentAssistantMainActivity activity;

    PetNameClickListener(IntelligentAssistantMainActivity activity) {
        this.activity = activity;
    }

    /**
     * Logs the click, then sends the typed name with requestAdopt. The text is read before
     * the keyboard is hidden.
     */
    @Override
    public final void onClick(View v) {
        //点击埋点
        JDMtaUtils.onClickWithPageId(activity,"JDAI_FUNCTIONS_PetNameSetting","com.weltetia.app.mall.intelligent.assistant.view.activity.IntelligentAssistantMainActivity","", "JDAI_INDEX");
        activity.getPresenter().requestAdopt(activity.inputNameEdit.getText().toString());
        activity.hideSoftInput();
    }
}
