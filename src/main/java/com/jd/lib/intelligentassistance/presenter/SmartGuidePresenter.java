/*
 * Loads the smart guide skill list. loadSmartGuide starts the request through
 * SmartGuideInteractor, the completion event on the main thread prompts the view, and the view
 * then reads the list from the interactor's smart guide model. onEvent, attach, detach and suspend
 * do nothing here.
 */
package com.jd.lib.intelligentassistance.presenter;

import android.content.Context;

import com.jd.lib.intelligentassistance.model.entity.SkillIntroductionEntity;
import com.jd.lib.intelligentassistance.interactor.SmartGuideInteractor;
import com.jd.lib.intelligentassistance.view.LoadingView;
import com.jd.lib.intelligentassistance.view.activity.EmptyAssistantView;
import com.weltetia.cleanmvp.common.BaseEvent;
import com.weltetia.cleanmvp.presenter.BasePresenter;
import com.weltetia.cleanmvp.presenter.IBaseUI;

import java.util.List;

public final class SmartGuidePresenter extends BasePresenter<LoadingView> {
    private Context context;
    private SmartGuideInteractor interactor;

    public SmartGuidePresenter(Context context) {
        this.context = context;
        interactor = new SmartGuideInteractor(context);
    }

    @Override
    protected IBaseUI createNullObject() {
        return new EmptyAssistantView();
    }

    @Override
    protected void onAttach(IBaseUI iBaseUI) {

    }

    @Override
    protected void onDetach(IBaseUI iBaseUI) {

    }

    @Override
    public void onEvent(BaseEvent baseEvent) {

    }

    @Override
    public void onEventMainThread(BaseEvent event) {
        switch (event.getType()) {
            // Completion maps to showSkills on the view; all other types are ignored.
            case "getSmartGuideComplete":
                getUI().showSkills();
                break;
        }
    }

    @Override
    protected void onSuspend() {

    }

    public List<SkillIntroductionEntity> getSkillList() {
        // Read this after getSmartGuideComplete; before that it returns whatever the model already
        // held.
        return interactor.getSmartGuideModel().getSkillList();
    }

    public void loadSmartGuide() {
        interactor.loadSmartGuide();
    }
}
