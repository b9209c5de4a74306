/*
 * Holds the adoption setup with an image URL, a name prompt, an image prompt and a list of image
 * entities, each behind a plain getter and setter. It can be passed between Android components as
 * a Parcelable. writeToParcel writes the three strings, the Parcel constructor reads them back in
 * the same order, and CREATOR is what the platform calls to rebuild an instance. The images list
 * is not written, so a rebuilt instance has images left null.
 */
package com.jd.lib.intelligentassistance.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 领养配置（昵称与形象）
 *
 */
public class ConfigInfoBean implements Parcelable, BaseEntity {

    private String imageUrl;
    private String namePrompt;
    private String imagePrompt;
    private ArrayList<ImageEneity> images;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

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

    public ConfigInfoBean() {
    }

    /**
     * The images carry no data of their own, so only the texts travel in a parcel.
     */
    protected ConfigInfoBean(Parcel in) {
        imageUrl = in.readString();
        namePrompt = in.readString();
        imagePrompt = in.readString();
    }

    @Override
    public int describeContents() {
        // Returns 0 because nothing written to the parcel is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A Parcel carries no field names, so this write order must match the reads in the Parcel
        // constructor; swapping two writes would swap the two values on the receiving side.
        dest.writeString(imageUrl);
        dest.writeString(namePrompt);
        dest.writeString(imagePrompt);
    }

    public static final Creator<ConfigInfoBean> CREATOR = new Creator<ConfigInfoBean>() {
        @Override
        public ConfigInfoBean createFromParcel(Parcel in) {
            return new ConfigInfoBean(in);
        }

        @Override
        public ConfigInfoBean[] newArray(int size) {
            return new ConfigInfoBean[size];
        }
    };
}
