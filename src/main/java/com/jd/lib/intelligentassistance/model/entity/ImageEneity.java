package com.jd.lib.intelligentassistance.model.entity;

/**
 * 领养形象
 */
public class ImageEneity implements BaseEntity {
}
