package com.jd.lib.intelligentassistance.model.entity;

/**
 * 实体标记接口
 */
public interface BaseEntity {
}
