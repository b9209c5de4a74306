/*
 * Passes the skill introduction list LiveData through from a SkillIntroductionRepository built
 * from the page source.
 */
package com.jd.lib.intelligentassistance.viewmodel;

import com.jd.lib.intelligentassistance.repository.SkillIntroductionRepository;
import com.jd.lib.intelligentassistance.model.entity.SkillIntroductionEntity;
import com.weltetia.sdk.aac.data.BaseLiveData;
import com.weltetia.sdk.aac.model.BaseViewModel;

import java.util.List;

public class SkillIntroductionViewModel extends BaseViewModel {

    private SkillIntroductionRepository demoRepository;

    public SkillIntroductionViewModel(String pageSource) {
        super(pageSource);
        demoRepository = new SkillIntroductionRepository(pageSource);
    }


    public BaseLiveData<List<SkillIntroductionEntity>> getSkillIntroListLiveData() {
        return demoRepository.getSkillIntroListLiveData();
    }


    public void onDestroy() {
        // Once the repository is nulled, getSkillIntroListLiveData throws NullPointerException, so
        // it must not be called after onDestroy.
        demoRepository = null;
    }
}
