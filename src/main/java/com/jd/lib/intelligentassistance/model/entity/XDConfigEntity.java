package com.jd.lib.intelligentassistance.model.entity;

import java.util.ArrayList;

/**
 * 领养配置（昵称与形象）
 *
 */
public class XDConfigEntity implements BaseEntity {

    private String namePrompt;
    private String imagePrompt;
    private ArrayList<ImageEneity> images;

    public String getNamePrompt() {
        return namePrompt;
    }

    public void setNamePrompt(String namePrompt) {
        this.namePrompt = namePrompt;
    }

    public String getImagePrompt() {
        return imagePrompt;
    }

    public void setImagePrompt(String imagePrompt) {
        this.imagePrompt = imagePrompt;
    }

    /**
     * Returns the stored list itself, so changes made by callers affect this entity.
     */
    public ArrayList<ImageEneity> getImages() {
        return images;
    }

    public void setImages(ArrayList<ImageEneity> images) {
        this.images = images;
    }
}
