/*
 * Handles nickname editing. setOldName stores the current nickname in the interactor, isNameValid
 * compares new input against it, and applyNickname sends the new name. Any main-thread event whose
 * type is not the success type goes to showNameError with that event's message.
 */
package com.jd.lib.intelligentassistance.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.jd.lib.intelligentassistance.interactor.NicknameInteractor;
import com.jd.lib.intelligentassistance.view.AssistantView;
import com.jd.lib.intelligentassistance.view.activity.AssistantNicknameModificationActivityEmptyRealize;
import com.weltetia.cleanmvp.common.BaseEvent;
import com.weltetia.cleanmvp.presenter.BasePresenter;
import com.weltetia.cleanmvp.presenter.IBaseUI;

public final class NicknamePresenter extends BasePresenter<AssistantView> {
    private Context context;
    private NicknameInteractor interactor;

    public NicknamePresenter(Context context) {
        this.context = context;
        this.interactor = new NicknameInteractor(context);
    }

    @Override
    protected IBaseUI createNullObject() {
        return new AssistantNicknameModificationActivityEmptyRealize();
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
        if (event.getType().equals("event_id_nickname_modification_success")) {
            getUI().onNameSaved();
        } else {
            getUI().showNameError(event.getMessage());
        }
    }

    @Override
    protected void onSuspend() {

    }

    public void applyNickname(String nickname) {
        interactor.modifyNickname(nickname);
    }

    public void setOldName(String nickname) {
        interactor.saveNickname(nickname);
    }

    /**
     * True only when the name counts as changed. An empty old name with non-empty input is true,
     * and both empty is false. Otherwise it is an exact string compare: "Tom" against "Tom" is
     * false, "tom" against "Tom" is true, and clearing "Tom" to "" is true.
     */
    public boolean isNameValid(String newNickname) {
        String oldNickname = interactor.getNickname();
        // 在原为null的情况下输入newNickname，视为昵称被修改过
        if (TextUtils.isEmpty(oldNickname) && !TextUtils.isEmpty(newNickname)) {
            return true;
        }
        // 在原为null的情况下清除newNickname，视为昵称没被修改过
        if (TextUtils.isEmpty(oldNickname) && TextUtils.isEmpty(newNickname)) {
            return false;
        }
        // 与原昵称相同时，视为昵称没被修改过
        return !newNickname.equals(oldNickname);
    }
}
