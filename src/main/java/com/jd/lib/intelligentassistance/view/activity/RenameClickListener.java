package com.jd.lib.intelligentassistance.view.activity;

import android.view.View;

import com.weltetia.jdsdk.mta.JDMtaUtils;

final class RenameClickListener implements View.OnClickListener{

    final IntelligentAssistantMainActivity activity;

    RenameClickListener(IntelligentAssistantMainActivity activity) {
        this.activity = activity;
    }

    /**
     * Logs the click, sends the current field text with requestAdopt, then hides the
     * keyboard. The text is read first.
     */
    @Override
    public final void onClick(View v) {
        //埋点
        JDMtaUtils.onClickWithPageId(activity,"JDAI_FUNCTIONS_PetNameSetting","com.weltetia.app.mall.intelligent.assistant.view.activity.IntelligentAssistantMainActivity","", "JDAI_INDEX");
        activity.getPresenter().requestAdopt(activity.inputNameEdit.getText().toString());
        this.activity.hideSoftInput();
    }
}
