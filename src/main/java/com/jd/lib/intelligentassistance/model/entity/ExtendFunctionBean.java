/*
 * Plain holder for one entry in the more-functions list. It keeps what to show (icon, title, red
 * dot), what a click does (action, command, dest) and what to report (retVal). It has no logic, so
 * every field is read back exactly as set.
 */
package com.jd.lib.intelligentassistance.model.entity;

/**
 * 更多功能中的一项
 */
public class ExtendFunctionBean {

    private String ico;//图标
    private String title;//名称
    /**
     * Nothing here links action to command or dest; all three are stored independently, and an
     * unused one may stay null.
     */
    private String action;//command、click、click&openApp 或跳转
    private String command;//发送的指令
    private boolean hasRedPoint;//是否有红点
    private String redPointName;//红点名称
    private String dest;//跳转链接
    /**
     * Kept as raw text; any JSON parsing happens outside this class, and a malformed value would
     * only fail there.
     */
    private String retVal;//点击上报的 JSON 文本

    public String getIco() {
        return ico;
    }

    public void setIco(String ico) {
        this.ico = ico;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getCommand() {
        return command;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public boolean isHasRedPoint() {
        return hasRedPoint;
    }

    public void setHasRedPoint(boolean hasRedPoint) {
        this.hasRedPoint = hasRedPoint;
    }

    public String getRedPointName() {
        return redPointName;
    }

    public void setRedPointName(String redPointName) {
        this.redPointName = redPointName;
    }

    public String getDest() {
        return dest;
    }

    public void setDest(String dest) {
        this.dest = dest;
    }

    public String getRetVal() {
        return retVal;
    }

    public void setRetVal(String retVal) {
        this.retVal = retVal;
    }
}
