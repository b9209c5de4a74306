/*
 * Holds bubble settings: the text to show, a flag saying whether to show it, and the raw return
 * value of the request that produced them. Values are stored as given.
 */
package com.jd.lib.intelligentassistance.model.entity;

/**
 * 气泡信息
 *
 */
public class IntelligentAssistantBubbleInfoEntity {

    // 气泡文案
    private String content;

    private boolean showBubble;
    //请求该接口返回值
    private String retVal;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isShowBubble() {
        return showBubble;
    }

    public void setShowBubble(boolean showBubble) {
        this.showBubble = showBubble;
    }

    public String getRetVal() {
        return retVal;
    }

    public void setRetVal(String retVal) {
        this.retVal = retVal;
    }

}
