/*
 * Describes one selectable voice tone by its display name, its id and a sample of how it sounds;
 * all three are plain strings stored without checks.
 */
package com.jd.lib.intelligentassistance.model.entity;

/**
 * @Description 领领音色实体
 *
 */
public class ChatTimbreEntity {

    // 音色名称
    private String name;

    // 音色ID
    private String toneId;

    // 发音示例
    private String toneExample;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getToneId() {
        return toneId;
    }

    public void setToneId(String toneId) {
        this.toneId = toneId;
    }

    public String getToneExample() {
        return toneExample;
    }

    public void setToneExample(String toneExample) {
        this.toneExample = toneExample;
    }

}
