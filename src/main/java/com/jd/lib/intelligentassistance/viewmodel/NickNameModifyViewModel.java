/*
 * Saves a new or old nickname through a NickNameRepository built from the page source and decides
 * whether an entered name differs from the stored old one.
 */
package com.jd.lib.intelligentassistance.viewmodel;

import android.text.TextUtils;

import com.jd.lib.intelligentassistance.repository.NickNameRepository;
import com.jd.lib.intelligentassistance.model.result.SaveResultModel;
import com.weltetia.sdk.aac.data.BaseLiveData;
import com.weltetia.sdk.aac.model.BaseViewModel;

public class NickNameModifyViewModel extends BaseViewModel {

    NickNameRepository nicknameModifyRepository;

    public NickNameModifyViewModel(String pageSource) {
        super(pageSource);
        nicknameModifyRepository = new NickNameRepository(pageSource);
    }


    public BaseLiveData<SaveResultModel> saveNewNickname(String beanName) {
        return nicknameModifyRepository.saveNewNickname(beanName);
    }


    public void saveOldNickname(String beanName) {
        nicknameModifyRepository.saveOldNickname(beanName);
    }

    public boolean nicknameIfChange(String nickName) {
        boolean change = true;
        String oldName = nicknameModifyRepository.getOldNickname();
        // TextUtils.isEmpty treats null and "" alike: old "Tom" with new "Tom" gives false, both
        // empty gives false, old empty with new "Tom" skips this block and gives true, and old
        // "Tom" with new "Tim" gives true.
        if ((!TextUtils.isEmpty(oldName)) || (TextUtils.isEmpty(nickName))) {
            if (TextUtils.isEmpty(oldName) && TextUtils.isEmpty(nickName)) {
                change = false;
            } else if (nickName.equals(oldName)) {
                change = false;
            }
        }

        return change;
    }


    public void onDestroy() {
        nicknameModifyRepository = null;
    }
}
