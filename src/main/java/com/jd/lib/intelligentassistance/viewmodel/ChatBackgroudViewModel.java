/*
 * Backs the chat background settings page with data kept in a ChatBackgroundRepository built from
 * the page source. The background in use is the first list entry whose isUsed flag is "1"; its
 * image1 is the large image, rgb1 the received-bubble color and rgb2 with rgb3 the two sent-bubble
 * colors, and the same fields can be read by index. A selected index is stored in the repository
 * data, and setCurrentSelectBackgroundForNet turns it into a background id, tells the host
 * activity, then saves it. recoverDefaultForNet saves the first entry flagged isDefault "1".
 * Lookups that find nothing return "", 0 or null.
 */
package com.jd.lib.intelligentassistance.viewmodel;

import android.graphics.Color;

import com.jd.lib.intelligentassistance.repository.ChatBackgroundRepository;
import com.jd.lib.intelligentassistance.model.data.ChatBackgroundListModel;
import com.jd.lib.intelligentassistance.model.result.SaveResultModel;
import com.jd.lib.intelligentassistance.model.entity.WareEntity;
import com.jd.lib.intelligentassistance.view.activity.ChatBackgroundSettingActivity;
import com.weltetia.cleanmvp.common.BaseEvent;
import com.weltetia.sdk.aac.data.BaseLiveData;
import com.weltetia.sdk.aac.model.BaseViewModel;

import java.util.List;

public class ChatBackgroudViewModel extends BaseViewModel {


    private ChatBackgroundRepository chatRepository;


    public ChatBackgroudViewModel(String pageSource) {
        super(pageSource);
        chatRepository = new ChatBackgroundRepository(pageSource);

    }

    public String getCurrentUseBackgroundLargeImageUrl() {
        // The loop stops at the first entry whose isUsed is "1"; with none marked, or a null list,
        // the result is "".
        List<WareEntity> wareEntityList = chatRepository.getBackgroundData().getWareList();
        if (wareEntityList != null) {
            for (WareEntity wareEntity : wareEntityList) {
                if (wareEntity.getIsUsed().equals("1")) {
                    return wareEntity.getImage1();
                }
            }
        }
        return "";
    }

    public void onDestroy() {

    }

    public int getCurrentUseReceiveMessageBubbleColor() {
        List<WareEntity> wareEntityList = chatRepository.getBackgroundData().getWareList();
        if (wareEntityList != null) {
            for (WareEntity wareEntity : wareEntityList) {
                if (wareEntity.getIsUsed().equals("1")) {
                    // Color.parseColor accepts forms like "#RRGGBB" or "#AARRGGBB" and throws
                    // IllegalArgumentException on strings it cannot parse, so rgb1 of the used
                    // entry must be in such a form; 0 comes back when no entry is in use.
                    return Color.parseColor(wareEntity.getRgb1());
                }
            }
        }
        return 0;
    }

    public int[] getCurrentUseSendMessageBubbleColor() {
        List<WareEntity> wareEntityList = chatRepository.getBackgroundData().getWareList();
        if (wareEntityList != null) {
            for (WareEntity wareEntity : wareEntityList) {
                if (wareEntity.getIsUsed().equals("1")) {
                    // Index 0 holds the color parsed from rgb2 and index 1 the one from rgb3; null
                    // rather than an empty array signals that no entry is in use.
                    int[] bgColor = new int[2];
                    bgColor[0] = Color.parseColor(wareEntity.getRgb2());
                    bgColor[1] = Color.parseColor(wareEntity.getRgb3());
                    return bgColor;
                }
            }
        }
        return null;
    }


    public int getReceiveMessageBubbleColorForIndex(int index) {
        List<WareEntity> wareEntityList = chatRepository.getBackgroundData().getWareList();
        // An index equal to or past the size, or a null list, gives 0; a valid index parses that
        // entry's rgb1.
        if (wareEntityList != null && index < wareEntityList.size()) {
            return Color.parseColor(wareEntityList.get(index).getRgb1());
        }
        return 0;
    }

    public int[] getSendMessageBubbleColorForIndex(int index) {
        List<WareEntity> wareEntityList = chatRepository.getBackgroundData().getWareList();
        if (wareEntityList != null && index < wareEntityList.size()) {
            int[] bgColor = new int[2];
            bgColor[0] = Color.parseColor(wareEntityList.get(index).getRgb2());
            bgColor[1] = Color.parseColor(wareEntityList.get(index).getRgb3());
            return bgColor;
        }
        return null;
    }


    public String getBackgroundLargeImageUrlForIndex(int index) {
        List<WareEntity> wareEntityList = chatRepository.getBackgroundData().getWareList();
        if (wareEntityList != null && index < wareEntityList.size()) {
            return wareEntityList.get(index).getImage1();
        }
        return "";
    }

    public List<WareEntity> getWareList() {
        return chatRepository.getBackgroundData().getWareList();
    }

    public BaseLiveData<ChatBackgroundListModel> getChatBackgroundListForNet() {
        return chatRepository.getChatBackgroundList();
    }

    public BaseLiveData<SaveResultModel> setCurrentSelectBackgroundForNet() {
        // This is the index last stored through setCurrentSeletBackgroundIndex, held in the
        // repository data.
        int index = chatRepository.getBackgroundData().getSelectIndex();
        String bgId = null;
        if (chatRepository.getBackgroundData().getWareList() != null && index < chatRepository.getBackgroundData().getWareList().size()) {
            bgId = chatRepository.getBackgroundData().getWareList().get(index).getBgId();
        }
        // bgId stays null when the index is at or past the list size, and that null is still
        // passed to the activity and to the save call.
        if (getThisActivity() instanceof ChatBackgroundSettingActivity) {
            ((ChatBackgroundSettingActivity) getThisActivity()).onBackgroundSelected(bgId);
        }
        return chatRepository.saveCurrentBackground(bgId);

    }


    public BaseLiveData<SaveResultModel> recoverDefaultForNet() {
        List<WareEntity> wareEntityList = chatRepository.getBackgroundData().getWareList();
        // Returns null, not a LiveData, for a null or empty list and also when no entry has
        // isDefault "1", so callers must check before observing.
        if (wareEntityList == null || wareEntityList.isEmpty()) {
            return null;
        }
        for (WareEntity wareEntity : wareEntityList) {
            if (wareEntity.getIsDefault().equals("1")) {
                //恢复默认背景
                return chatRepository.saveCurrentBackground(wareEntity.getBgId());
            }
        }
        return null;
    }


    public int getCurrentUseBackgroundIndex() {
        List<WareEntity> wareEntityList = chatRepository.getBackgroundData().getWareList();
        // Falls back to 0 for a null or empty list and when no entry is in use, the same value a
        // used first entry gives; with flags "0", "1", "0" it returns 1.
        if (wareEntityList == null || wareEntityList.isEmpty()) {
            return 0;
        }
        for (int i = 0; i < wareEntityList.size(); i++) {
            if (wareEntityList.get(i).getIsUsed().equals("1")) {
                return i;
            }
        }
        return 0;
    }


    public int getCurrentSeletBackgroundIndex() {
        return chatRepository.getBackgroundData().getSelectIndex();
    }


    /**
     * Stores the index only; nothing is saved until setCurrentSelectBackgroundForNet runs.
     */
    public void setCurrentSeletBackgroundIndex(int index) {
        chatRepository.getBackgroundData().setSelectIndex(index);
    }


    public void onEventMainThread(Object obj) {
        if (obj instanceof BaseEvent) {
            // Either listed type closes the page when the host is ChatBackgroundSettingActivity;
            // every other event is ignored.
            switch (((BaseEvent) obj).getType()) {
                case "toUseWare":
                case "nickNameModify":
                    if (getThisActivity() instanceof ChatBackgroundSettingActivity) {
                        ((ChatBackgroundSettingActivity) getThisActivity()).closePage();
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


}
