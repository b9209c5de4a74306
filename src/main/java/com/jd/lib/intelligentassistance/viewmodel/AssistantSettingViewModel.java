/*
 * Serves the assistant settings page by passing each query and save straight to an
 * AssistantSettingRepository built from the page source. Setting items are looked up by list
 * position in the repository's config data, and an empty string comes back when the list is null
 * or the position is past its end. Events arriving on the main thread close the hosting
 * AssistantSettingActivity for four event types and are otherwise ignored.
 */
package com.jd.lib.intelligentassistance.viewmodel;

import com.jd.lib.intelligentassistance.repository.AssistantSettingRepository;
import com.jd.lib.intelligentassistance.model.data.ConfigItemListModel;
import com.jd.lib.intelligentassistance.model.entity.ConfigurationItem;
import com.jd.lib.intelligentassistance.view.activity.AssistantSettingActivity;
import com.weltetia.cleanmvp.common.BaseEvent;
import com.weltetia.sdk.aac.data.BaseLiveData;
import com.weltetia.sdk.aac.model.BaseViewModel;

public class AssistantSettingViewModel extends BaseViewModel {

    private AssistantSettingRepository repository;


    public AssistantSettingViewModel(String pageSource) {
        super(pageSource);
        repository = new AssistantSettingRepository(pageSource);
    }

    public void onDestroy() {

    }

    public boolean isPlay() {
        return repository.isPlay();
    }


    public boolean isOpenVoice() {
        return repository.isOpenVoice();
    }

    public String getPageSource() {
        return repository.getPageSource();
    }


    public boolean haveSavedPlay() {
        return repository.haveSavedPlay();
    }

    public void saveIsPlayState(boolean isPlay) {
        repository.saveIsPlayState(isPlay);
    }


    public void onEventMainThread(Object obj) {
        if (obj instanceof BaseEvent) {
            // The four listed types share one branch and all close the page, but only when the
            // host activity is AssistantSettingActivity.
            switch (((BaseEvent) obj).getType()) {
                case "closeSettingPage":
                case "toUseWare":
                case "secretExample":
                case "nickNameModify":
                    if (getThisActivity() instanceof AssistantSettingActivity) {
                        ((AssistantSettingActivity)getThisActivity()).closePage();
                    }
                    break;

                default:
                    break;
            }
        }

    }


    public boolean isRegisterEventBus() {
        return true;
    }

    public String getSettingItemEventId(int position) {
        // getSettingItem has already checked the bounds, so the second list read here is in range;
        // with 3 items, position 3 yields "".
        if (getSettingItem(position) != null) {
            return repository.getConfigData().getConfigItems().get(position).getEventId();
        } else {
            return "";
        }
    }

    public String getSettingItemJumpUrl(int position) {
        if (getSettingItem(position) != null) {
            return repository.getConfigData().getConfigItems().get(position).getDestination();
        } else {
            return "";
        }
    }


    private ConfigurationItem getSettingItem(int position) {
        // With a null list, or a position equal to or past the size, null is returned and the
        // callers fall back to "".
        if (repository.getConfigData().getConfigItems() != null && position < repository.getConfigData().getConfigItems().size()) {
            return repository.getConfigData().getConfigItems().get(position);
        }
        return null;
    }

    public String getVoiceReportControl() {
        return repository.getVoiceReportControl();
    }


    public BaseLiveData<ConfigItemListModel> getConfigItemList() {
        return repository.getConfigItemList();
    }


}
