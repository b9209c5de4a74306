/*
 * Plain holder for the home page skill guide: an A/B flag string and the guide lines. getContent
 * returns the stored array itself, not a copy.
 */
package com.jd.lib.intelligentassistance.model.entity;

/**
 * 首页技能引导配置
 */
public class HomeSmartGuideConfigEntity {

    private String homeSmartGuideAB;//"A" 时展示引导语
    private String[] content;//引导语

    public String getHomeSmartGuideAB() {
        return homeSmartGuideAB;
    }

    public void setHomeSmartGuideAB(String homeSmartGuideAB) {
        this.homeSmartGuideAB = homeSmartGuideAB;
    }

    public String[] getContent() {
        return content;
    }

    public void setContent(String[] content) {
        this.content = content;
    }
}
