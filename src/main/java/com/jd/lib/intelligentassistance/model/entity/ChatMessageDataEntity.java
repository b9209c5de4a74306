/*
 * Carries one data item of a chat message: up to four title lines, icons, action and destination
 * strings, a return value, a template id, a red-point name and an extension object. The
 * constructor turns isBuyPoint on, so it stays true unless setBuyPoint(false) is called. The ext
 * object is built from a JSON string in setExt. The setter therefore takes text while the getter
 * hands back the parsed object.
 */
package com.jd.lib.intelligentassistance.model.entity;

import com.jd.framework.json.JDJSON;
import com.jd.framework.json.JDJSONObject;

import java.util.List;

/**
 * @Description 聊天数据  data数据 实体类
 *
 */
public class ChatMessageDataEntity {

    public static final String IS_SHOW_MEMBER_PLUS_LOGO = "isPlus";

    private String title4;
    private boolean isBuyPoint;
    private String title1;
    private String title2;
    private String title3;
    private String action;
    private String dest;
    private String retVal;
    private List<String> icon;
    private int templateId;
    private JDJSONObject ext;
    private String redPointName;

    public ChatMessageDataEntity() {
        // Default is true, unlike Java's false for an unset boolean field, so an instance never
        // passed through setBuyPoint reports true.
        isBuyPoint = true;
    }

    public boolean isBuyPoint() {
        return isBuyPoint;
    }

    public void setBuyPoint(boolean buyPoint) {
        isBuyPoint = buyPoint;
    }

    public JDJSONObject getExt() {
        return ext;
    }

    public void setExt(String ext) {
        // The text is parsed on each call and replaces the previous object. Only the parsed result
        // is kept, so the original string cannot be read back from this class.
        this.ext = JDJSON.parseObject(ext);
    }

    public String getTitle4() {
        return title4;
    }

    public void setTitle4(String title4) {
        this.title4 = title4;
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

    public List<String> getIcon() {
        return icon;
    }

    public void setIcon(List<String> icon) {
        this.icon = icon;
    }

    public int getTemplateId() {
        return templateId;
    }

    public void setTemplateId(int templateId) {
        this.templateId = templateId;
    }

    public String getTitle1() {
        return title1;
    }

    public void setTitle1(String title1) {
        this.title1 = title1;
    }

    public String getTitle2() {
        return title2;
    }

    public void setTitle2(String title2) {
        this.title2 = title2;
    }

    public String getTitle3() {
        return title3;
    }

    public void setTitle3(String title3) {
        this.title3 = title3;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }


}
