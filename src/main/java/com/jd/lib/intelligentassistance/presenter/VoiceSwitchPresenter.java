package com.jd.lib.intelligentassistance.presenter;

import android.content.Context;

import com.jd.lib.intelligentassistance.interactor.PreferenceInteractor;
import com.jd.lib.intelligentassistance.view.VoiceView;
import com.jd.lib.intelligentassistance.view.activity.RingtoneNullView;
import com.weltetia.cleanmvp.common.BaseEvent;
import com.weltetia.cleanmvp.presenter.BasePresenter;
import com.weltetia.cleanmvp.presenter.IBaseUI;

public final class VoiceSwitchPresenter extends BasePresenter<VoiceView> {
    private VoiceView voiceView;
    /**
     * True while loadSettings pushes state into the view. It starts true, so isInitializing stays true
     * until a loadSettings finishes with a view attached.
     */
    private boolean updating = true;
    private Context context;
    private PreferenceInteractor interactor;

    public VoiceSwitchPresenter(Context context) {
        this.context = context;
        interactor = new PreferenceInteractor(context);
    }

    @Override
    protected IBaseUI createNullObject() {
        return new RingtoneNullView();
    }

    @Override
    protected void onAttach(IBaseUI view) {
        // Typed reference used by loadSettings, and cleared again in onDetach.
        voiceView = (VoiceView) view;
    }

    @Override
    protected void onDetach(IBaseUI iBaseUI) {
        voiceView = null;
    }

    @Override
    public void onEvent(BaseEvent baseEvent) {

    }

    @Override
    public void onEventMainThread(BaseEvent event) {

    }

    @Override
    protected void onSuspend() {

    }

    /**
     * Does nothing without an attached view. isInitializing() returns true for the whole span of these
     * view calls.
     */
    public void loadSettings() {
        if (voiceView != null) {
            updating = true;
            if (interactor.getVoiceReportControl() == 0) {
                voiceView.selectRing();
            } else {
                voiceView.selectMedia();
            }
            if (interactor.isPlaying()) {
                voiceView.showVoiceOn();
            } else {
                voiceView.showVoiceOff();
            }
            voiceView.showReportLevel(interactor.getVoiceReportControl());
            voiceView.showReportTips(interactor.isPlaying());
            updating = false;
        }
    }

    public boolean isInitializing() {
        return updating;
    }

    public void setVoiceOn(boolean isEnabled) {
        interactor.setPlaying(isEnabled);
    }

    public void saveReportLevel(int count) {
        interactor.setVoiceReportControl(count);
    }

    public String getReportStatus() {
        // Examples: enabled with count 0 gives "on_Ring"; enabled with count 2 gives "on_Media";
        // disabled gives "off_null" whatever the count.
        return interactor.isPlaying() ? interactor.getVoiceReportControl() == 0 ? "on_Ring" : "on_Media" : "off_null";
    }
}
