/*
 * Plain holder for the result of claiming an upgrade reward. resCode is a string, so success is
 * tested by comparing it with "0" as text, not as a number. The level and tips are returned
 * exactly as they were set.
 */
package com.jd.lib.intelligentassistance.model.entity;

/**
 * 升级奖励领取结果
 */
public class UpgradeRewardEntity {

    private String resCode;//"0" 为成功
    private String level;//等级
    private String tips;//奖励说明

    public String getResCode() {
        return resCode;
    }

    public void setResCode(String resCode) {
        this.resCode = resCode;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }
}
