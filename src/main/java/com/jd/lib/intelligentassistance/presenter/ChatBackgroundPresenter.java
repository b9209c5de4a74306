/*
 * Presents the chat background choices. The ware list lives in the interactor's model:
 * loadBackgrounds requests it, and a getWareInfoComplete event on the main thread tells the view
 * to draw it. The view reads image URLs and bubble colours either for the ware whose isUsed is "1"
 * or for a list index, and it keeps a selected index in the same model. saveBackground sends the
 * selected ware's bgId, and resetToDefault sends the default ware's bgId; the outcome arrives as a
 * setBackgroundComplete or setBackgroundFail event.
 */
package com.jd.lib.intelligentassistance.presenter;

import android.content.Context;
import android.graphics.Color;

import com.jd.lib.intelligentassistance.model.entity.WareEntity;
import com.jd.lib.intelligentassistance.interactor.BackgroundInteractor;
import com.jd.lib.intelligentassistance.view.PageView;
import com.jd.lib.intelligentassistance.view.activity.ChatBackgroundSettingActivityEmptyRealize;
import com.weltetia.cleanmvp.common.BaseEvent;
import com.weltetia.cleanmvp.presenter.BasePresenter;
import com.weltetia.cleanmvp.presenter.IBaseUI;

import java.util.List;

/**
 * 聊天背景设置模块Presenter
 */

public final class ChatBackgroundPresenter extends BasePresenter<PageView> {
    private Context context;
    private BackgroundInteractor interactor;

    public ChatBackgroundPresenter(Context context) {
        this.context = context;
        this.interactor = new BackgroundInteractor(context);
    }

    /**
     * Returns image1 of the first ware whose isUsed is "1", or an empty string when the list is
     * null or no ware is in use.
     */
    public String getBackgroundUrl() {
        List<WareEntity> wares = interactor.getModel().getWares();
        if (wares != null) {
            for (WareEntity ware : wares) {
                if (ware.getIsUsed().equals("1")) {
                    return ware.getImage1();
                }
            }
        }
        return "";
    }

    /**
     * Returns 0, which is fully transparent black, when the list is null or no ware is in use.
     */
    public int getReceiveBubbleColor() {
        List<WareEntity> wares = interactor.getModel().getWares();
        if (wares != null) {
            for (WareEntity ware : wares) {
                if (ware.getIsUsed().equals("1")) {
                    // Color.parseColor accepts strings such as "#RRGGBB" or "#AARRGGBB" and throws
                    // IllegalArgumentException on other input.
                    return Color.parseColor(ware.getRgb1());
                }
            }
            return 0;
        }
        return 0;
    }

    public int[] getSendBubbleColors() {
        List<WareEntity> wares = interactor.getModel().getWares();
        if (wares != null) {
            for (WareEntity ware : wares) {
                if (ware.getIsUsed().equals("1")) {
                    // Element 0 is the parsed rgb2 colour and element 1 is the parsed rgb3 colour;
                    // the method returns null when no ware is in use.
                    return new int[]{Color.parseColor(ware.getRgb2()), Color.parseColor(ware.getRgb3())};
                }
            }
            return null;
        }
        return null;
    }

    /**
     * The index variants read the ware at a position instead of the one in use. They fall back to
     * 0, null or an empty string when the list is null or the index is at or past its end, so with
     * 4 wares index 4 gives 0.
     */
    public int getReceiveBubbleColorAt(int index) {
        List<WareEntity> wares = interactor.getModel().getWares();
        return wares != null && index < wares.size() ? Color.parseColor(wares.get(index).getRgb1()) : 0;
    }

    public int[] getSendBubbleColorsAt(int index) {
        List<WareEntity> wares = interactor.getModel().getWares();
        return wares != null && index < wares.size() ? new int[]{Color.parseColor(wares.get(index).getRgb2()), Color.parseColor(wares.get(index).getRgb3())} : null;
    }

    public String getBackgroundUrlAt(int index) {
        List<WareEntity> wares = interactor.getModel().getWares();
        return wares != null && index < wares.size() ? wares.get(index).getImage1() : "";
    }

    @Override
    protected IBaseUI createNullObject() {
        return new ChatBackgroundSettingActivityEmptyRealize();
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
            // Before the view redraws, the first ware in use becomes the selected index, so the
            // initial selection matches the applied background. If no ware is in use, the previous
            // selected index stays.
            case "getWareInfoComplete":
                List<WareEntity> wares = getWares();
                if (wares != null) {
                    for (int i = 0; i < wares.size(); i++) {
                        if (wares.get(i).getIsUsed().equals("1")) {
                            interactor.getModel().setSelectedIndex(i);
                            break;
                        }
                    }
                }
                getUI().showBackgrounds();
                break;
            case "setBackgroundComplete":
                getUI().onBackgroundApplied();
                break;
            case "setBackgroundFail":
                getUI().showNetworkFailure();
                break;
        }
    }

    public List<WareEntity> getWares() {
        return interactor.getModel().getWares();
    }

    public void loadBackgrounds() {
        interactor.requestWareInfo();
    }

    @Override
    protected void onSuspend() {

    }

    public void saveBackground() {
        int index = interactor.getModel().getSelectedIndex();
        // A null list or a selected index past the end gives a null bgId, and that null still goes
        // to updateBackground and to the toast.
        String bgId = interactor.getModel().getWares() != null && index < interactor.getModel().getWares().size() ? interactor.getModel().getWares().get(index).getBgId() : null;
        interactor.updateBackground(bgId);
        getUI().showToast(bgId);
    }

    public void resetToDefault() {
        List<WareEntity> wares = interactor.getModel().getWares();
        if (wares != null && !wares.isEmpty()) {
            for (WareEntity ware : wares) {
                // Only the first ware flagged as default is applied; if there is no default ware,
                // nothing is sent.
                if (ware.getIsDefault().equals("1")) {
                    interactor.updateBackground(ware.getBgId());
                    break;
                }
            }
        }
    }

    /**
     * Returns 0 both when the first ware is in use and when none is, or when the list is null or
     * empty.
     */
    public int getAppliedPosition() {
        List<WareEntity> wares = interactor.getModel().getWares();
        if (wares != null && !wares.isEmpty()) {
            for (int i = 0; i < wares.size(); i++) {
                if (wares.get(i).getIsUsed().equals("1")) {
                    return i;
                }
            }
        }
        return 0;
    }

    public int getSelectedPosition() {
        return interactor.getModel().getSelectedIndex();
    }

    public void selectPosition(int selectedIndex) {
        interactor.getModel().setSelectedIndex(selectedIndex);
    }
}
