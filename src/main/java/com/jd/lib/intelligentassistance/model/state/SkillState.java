/*
 * Holds the skill introduction page's headline, description and skill list in memory. Only the
 * list has a getter here; it is null until setSkills stores the caller's list without copying.
 */
package com.jd.lib.intelligentassistance.model.state;

import com.jd.lib.intelligentassistance.model.entity.SkillIntroductionEntity;
import com.weltetia.cleanmvp.engine.BaseState;

import java.util.List;

public final class SkillState extends BaseState {

    private String headline;
    private String description;
    private List<SkillIntroductionEntity> skills;

    @Override
    public void clearState(int type) {
    }

    public final void setHeadline(String headline) {
        this.headline = headline;
    }

    public final List<SkillIntroductionEntity> getSkillList() {
        return skills;
    }

    public final void setSkills(List<SkillIntroductionEntity> skills) {
        this.skills = skills;
    }

    public final void setDescription(String description) {
        this.description = description;
    }
}
