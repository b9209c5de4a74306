/*
 * Holds a new-feature notice: its configured time, kept as a string, and the notice text, with no
 * parsing or validation.
 */
package com.jd.lib.intelligentassistance.model.entity;

public class NewFunctionNoticeInfoEntity {

    private String configTime;

    private String funNoticeContent;

    public String getConfigTime() {
        return configTime;
    }

    public void setConfigTime(String configTime) {
        this.configTime = configTime;
    }

    public String getFunNoticeContent() {
        return funNoticeContent;
    }

    public void setFunNoticeContent(String funNoticeContent) {
        this.funNoticeContent = funNoticeContent;
    }
}
