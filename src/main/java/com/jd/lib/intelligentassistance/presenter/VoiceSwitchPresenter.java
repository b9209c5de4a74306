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
     * True while refresh pushes state into the view. It starts true, so isUpdating stays true
     * until a refresh finishes with a view attached.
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
        // Typed reference used by refresh, and cleared again in onDetach.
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
     * Does nothing without an attached view. isUpdating() returns true for the whole span of these
     * view calls.
     */
    public void refresh() {
        if (voiceView != null) {
            updating = true;
            if (interactor.getCount() == 0) {
                voiceView.showVoiceTip();
            } else {
                voiceView.showVoiceError();
            }
            if (interactor.isEnabled()) {
                voiceView.showVoiceOn();
            } else {
                voiceView.hideVoice();
            }
            voiceView.showReportLevel(interactor.getCount());
            voiceView.showVoicePlaying(interactor.isEnabled());
            updating = false;
        }
    }

    public boolean isUpdating() {
        return updating;
    }

    public void setEnabled(boolean isEnabled) {
        interactor.setEnabled(isEnabled);
    }

    public void setCount(int count) {
        interactor.setCount(count);
    }

    public String getVoiceState() {
        // Examples: enabled with count 0 gives "on_Ring"; enabled with count 2 gives "on_Media";
        // disabled gives "off_null" whatever the count.
        return interactor.isEnabled() ? interactor.getCount() == 0 ? "on_Ring" : "on_Media" : "off_null";
    }
}
