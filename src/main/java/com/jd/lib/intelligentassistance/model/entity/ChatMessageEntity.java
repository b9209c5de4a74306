/*
 * Represents one chat message: an action string, a template id, a timestamp, and the message data
 * either as a list of ChatMessageDataEntity items or as a raw JSON object. getAct never returns
 * null.
 */
package com.jd.lib.intelligentassistance.model.entity;

import android.text.TextUtils;

import com.jd.framework.json.JDJSONObject;

import java.util.List;

/**
 * 聊天数据  实体类
 *
 */
public class ChatMessageEntity implements BaseEntity {
    private String act;
    //数据 模板 id
    private int templateId;
    //data 数据
    private List<ChatMessageDataEntity> templateList;
    //data数据
    private JDJSONObject templateMap;

    private long timeStamp;

    public ChatMessageEntity(int templateId) {
        this.templateId = templateId;
    }

    public ChatMessageEntity() {
    }

    public String getAct() {
        // TextUtils.isEmpty treats both null and "" as empty, so callers always get a non-null
        // string and can compare without a null check.
        return TextUtils.isEmpty(act) ? "" : act;
    }

    public void setAct(String act) {
        this.act = act;
    }

    /**
     * This accessor pair uses the name ts while the field is timeStamp.
     */
    public long getTs() {
        return timeStamp;
    }

    public void setTs(long ts) {
        this.timeStamp = ts;
    }

    public JDJSONObject getTemplateMap() {
        return templateMap;
    }

    public void setTemplateMap(JDJSONObject templateMap) {
        this.templateMap = templateMap;
    }

    public int getTemplateId() {
        return templateId;
    }

    public void setTemplateId(int templateId) {
        this.templateId = templateId;
    }

    public List<ChatMessageDataEntity> getTemplateList() {
        return templateList;
    }

    public void setTemplateList(List<ChatMessageDataEntity> templateList) {
        this.templateList = templateList;
    }

}
