/*
 * Holds the profile and progress data that AdoptSignInInfoEntity carries: nickname, image, gender,
 * birthday, growth value, sign-in state, level, intimacy value, rank data and a name-card number.
 * It moves across Android components as a Parcelable. writeToParcel and the Parcel constructor
 * must use the same field order, which differs from the order in which the fields are declared.
 */
package com.jd.lib.intelligentassistance.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @Description 领领相关信息实体
 *
 */
public class XDInfo implements Parcelable {
    //设置最大亲密值
    public static final int INTIMATE_GRADE_MAX_VALUE = 5;
    public static final int INTIMATE_GRADE_MIN_VALUE = 5;

    private String nickName;
    private int imageId;
    private String imageUrl;

    private String gender;

    private String birthday;

    private String growthVal;

    private String continuousSign;
    // 是否签到状态，true:已签到 false:未签到
    private boolean isSign;

    private boolean hasRankList;
    private String growthRank;
    private String growthValTitle;

    // 等级
    private String level;

    // 当前亲密值
    private int intimateVal;

    /**
     * nameCard is an int and is the last value written and read in the parcel.
     */
    private int nameCard;

    public XDInfo() {
    }

    protected XDInfo(Parcel in) {
        // The read order is nickName, imageId, imageUrl, gender, birthday, growthVal,
        // continuousSign, isSign, level, intimateVal, hasRankList, growthRank, growthValTitle,
        // nameCard. Any mismatch with writeToParcel shifts every later field.
        nickName = in.readString();
        imageId = in.readInt();
        imageUrl = in.readString();
        gender = in.readString();
        birthday = in.readString();
        growthVal = in.readString();
        continuousSign = in.readString();
        // Booleans travel as a single byte, so any nonzero value reads back as true.
        isSign = in.readByte() != 0;
        // level and intimateVal are declared after growthValTitle, yet they are read here, right
        // after isSign, to match the write order.
        level = in.readString();
        intimateVal = in.readInt();
        hasRankList = in.readByte() != 0;
        growthRank = in.readString();
        growthValTitle = in.readString();
        nameCard = in.readInt();
    }

    /**
     * Parcel.readParcelable looks up CREATOR to rebuild this class, for example when
     * AdoptSignInInfoEntity restores its xDInfo field.
     */
    public static final Creator<XDInfo> CREATOR = new Creator<XDInfo>() {
        @Override
        public XDInfo createFromParcel(Parcel in) {
            return new XDInfo(in);
        }

        @Override
        public XDInfo[] newArray(int size) {
            return new XDInfo[size];
        }
    };

    public String getGrowthValTitle() {
        return growthValTitle;
    }

    public void setGrowthValTitle(String growthValTitle) {
        this.growthValTitle = growthValTitle;
    }

    public boolean isHasRankList() {
        return hasRankList;
    }

    public void setHasRankList(boolean hasRankList) {
        this.hasRankList = hasRankList;
    }

    public int getNameCard() {
        return nameCard;
    }

    public void setNameCard(int nameCard) {
        this.nameCard = nameCard;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public int getIntimateVal() {
        return intimateVal;
    }

    public void setIntimateVal(int intimateVal) {
        this.intimateVal = intimateVal;
    }

    public String getGrowthRank() {
        return growthRank;
    }

    public void setGrowthRank(String growthRank) {
        this.growthRank = growthRank;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getImageId() {
        return imageId;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getGrowthVal() {
        return growthVal;
    }

    public void setGrowthVal(String growthVal) {
        this.growthVal = growthVal;
    }

    public String getContinuousSign() {
        return continuousSign;
    }

    public void setContinuousSign(String continuousSign) {
        this.continuousSign = continuousSign;
    }

    public boolean isSign() {
        return isSign;
    }

    public void setIsSign(boolean isSign) {
        // The setter is named setIsSign while the getter is isSign; both touch the same field.
        this.isSign = isSign;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must stay in step with the Parcel constructor; a new field has to go at the
        // same position in both.
        dest.writeString(nickName);
        dest.writeInt(imageId);
        dest.writeString(imageUrl);
        dest.writeString(gender);
        dest.writeString(birthday);
        dest.writeString(growthVal);
        dest.writeString(continuousSign);
        // true is written as 1 and false as 0.
        dest.writeByte((byte) (isSign ? 1 : 0));
        dest.writeString(level);
        dest.writeInt(intimateVal);
        dest.writeByte((byte) (hasRankList ? 1 : 0));
        dest.writeString(growthRank);
        dest.writeString(growthValTitle);
        dest.writeInt(nameCard);
    }
}
