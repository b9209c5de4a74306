/*
 * Plain holder for one settings row, with a getter and setter per field and no checks. The string
 * fields stay null and hasRedPoint stays false until their setters run.
 */
package com.jd.lib.intelligentassistance.model.entity;

/**
 * 设置页的一行
 */
public class ConfigurationItem {

    private String type;//VOICE、SEPARATOR、SWITCH、IMG 或 TXT
    private String name;//名称
    private boolean hasRedPoint;//是否有红点
    private String destination;//跳转链接
    /**
     * Nothing here ties valueId to value; setting one leaves the other as it was.
     */
    private String valueId;//取值 id
    private String value;//取值
    private String eventId;//点击埋点 id

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isHasRedPoint() {
        return hasRedPoint;
    }

    public void setHasRedPoint(boolean hasRedPoint) {
        this.hasRedPoint = hasRedPoint;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public String getValueId() {
        return valueId;
    }

    public void setValueId(String valueId) {
        this.valueId = valueId;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }
}
