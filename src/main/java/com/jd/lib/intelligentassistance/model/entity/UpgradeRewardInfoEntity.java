/*
 * Carries the level-up result: whether a level was gained and the tip text. It is Serializable and
 * declares no serialVersionUID, so adding or removing fields changes the computed one.
 */
package com.jd.lib.intelligentassistance.model.entity;

import java.io.Serializable;

/**
 * 升级激励
 *
 */
public class UpgradeRewardInfoEntity implements Serializable {

    private boolean levelUp;
    private String levelUpTips;

    public boolean isLevelUp() {
        return levelUp;
    }

    public void setLevelUp(boolean levelUp) {
        this.levelUp = levelUp;
    }

    public String getLevelUpTips() {
        return levelUpTips;
    }

    public void setLevelUpTips(String levelUpTips) {
        this.levelUpTips = levelUpTips;
    }
}
