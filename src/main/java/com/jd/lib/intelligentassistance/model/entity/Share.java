/*
 * Plain holder for the data of one share action: page link, title, content and icon link, all
 * strings with no checks. A field that is never set stays null, so whatever consumes a Share must
 * handle missing values itself.
 */
package com.jd.lib.intelligentassistance.model.entity;

/**
 * 分享数据
 */
public class Share {

    private String pageUrl;//页面链接
    private String title;//标题
    private String content;//内容
    private String icoUrl;//图标

    public String getPageUrl() {
        return pageUrl;
    }

    public void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getIcoUrl() {
        return icoUrl;
    }

    public void setIcoUrl(String icoUrl) {
        this.icoUrl = icoUrl;
    }
}
