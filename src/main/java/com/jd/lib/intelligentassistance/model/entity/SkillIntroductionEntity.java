/*
 * Plain holder for one skill introduction with its text, icon and title. Each field is a string
 * that stays null until its setter runs, and each getter returns the value unchanged.
 */
package com.jd.lib.intelligentassistance.model.entity;

/**
 * 技能介绍
 */
public class SkillIntroductionEntity {

    private String content;//介绍
    private String icon;//图标
    private String title;//名称

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
