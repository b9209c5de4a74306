/*
 * Plain holder for an easter egg: an icon, the barrage texts and the trigger word. getContent and
 * setContent pass the array itself, so edits through either one reach this entity.
 */
package com.jd.lib.intelligentassistance.model.entity;

/**
 * 彩蛋（图标雨或文字弹幕）
 */
public class EggsInfoEntity {

    private String icon;//图标
    private String[] content;//弹幕文字
    private String keyWord;//触发词

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String[] getContent() {
        return content;
    }

    public void setContent(String[] content) {
        this.content = content;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }
}
