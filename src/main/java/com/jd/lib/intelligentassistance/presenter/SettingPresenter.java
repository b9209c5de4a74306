/*
 * Feeds the assistant settings list. loadConfigItems asks the VoiceReportInteractor for the config
 * page, a getConfigListComplete event hands the loaded items to the view, and the view then looks
 * up each row's event id and destination by position. A closeSettingPage event closes the page.
 * The other methods read or write voice broadcast state held by the interactor.
 */
package com.jd.lib.intelligentassistance.presenter;

import android.content.Context;

import com.jd.lib.intelligentassistance.model.entity.ConfigurationItem;
import com.jd.lib.intelligentassistance.interactor.VoiceReportInteractor;
import com.jd.lib.intelligentassistance.view.ConfigListView;
import com.jd.lib.intelligentassistance.view.activity.AssistantSettingEmptyRealize;
import com.weltetia.cleanmvp.common.BaseEvent;
import com.weltetia.cleanmvp.presenter.BasePresenter;
import com.weltetia.cleanmvp.presenter.IBaseUI;

/**
 * 设置模块Presenter
 */
public final class SettingPresenter extends BasePresenter<ConfigListView> {
    private Context context;
    private VoiceReportInteractor interactor;

    public SettingPresenter(Context context) {
        this.context = context;
        this.interactor = new VoiceReportInteractor(context);
    }

    public boolean isVoiceBroadcastOn() {
        // Reads the interactor's isPlaying flag, the same flag that setVoiceBroadcast writes.
        return interactor.isPlaying();
    }

    public boolean isVoiceOpen() {
        return interactor.isVoiceOpen();
    }

    public String getSource() {
        return interactor.getPageSource();
    }

    public boolean hasPlayingSetting() {
        return interactor.hasPlayingSetting();
    }

    @Override
    public void onEvent(BaseEvent baseEvent) {

    }

    public void setVoiceBroadcast(boolean b) {
        interactor.setPlaying(b);
    }

    @Override
    public void onEventMainThread(BaseEvent event) {
        // These are two separate if checks, not else-if; an event type can match at most one of
        // them.
        if (event.getType().equals("getConfigListComplete")) {
            getUI().showConfigItems(interactor.getModel().getConfigItems());
        }
        if (event.getType().equals("closeSettingPage")) {
            getUI().closePage();
        }
    }

    @Override
    protected void onSuspend() {

    }

    public String getEventId(int position) {
        // A position at or past the end, or a null list, gives an empty string instead of an
        // exception, so with three items position 3 returns "".
        return getConfigurationItem(position) != null ? interactor.getModel().getConfigItems().get(position).getEventId() : "";
    }

    public String getDestination(int position) {
        return getConfigurationItem(position) != null ? interactor.getModel().getConfigItems().get(position).getDestination() : "";
    }

    private ConfigurationItem getConfigurationItem(int position) {
        // Bounds check shared by getEventId and getDestination; null means the list is missing or
        // the position is at or past its size.
        return interactor.getModel().getConfigItems() != null && position < interactor.getModel().getConfigItems().size() ? interactor.getModel().getConfigItems().get(position) : null;
    }

    public String getVoiceName() {
        return interactor.getReportTypeName();
    }

    public void loadConfigItems() {
        interactor.loadConfigPage();
    }

    @Override
    protected IBaseUI createNullObject() {
        return new AssistantSettingEmptyRealize();
    }

    @Override
    protected void onAttach(IBaseUI iBaseUI) {

    }

    @Override
    protected void onDetach(IBaseUI iBaseUI) {

    }
}
