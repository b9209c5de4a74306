/*
 * Holds the combined adopt and sign-in response and passes it between Android components as a
 * Parcelable. The Parcel constructor reads fields in exactly the order writeToParcel writes them:
 * the adopt flag, two result codes, configInfo, xDInfo, then extMap. configInfo and xDInfo go
 * through their own Parcelable code. extMap uses Java serialization because
 * UpgradeRewardInfoEntity is only Serializable.
 */
package com.jd.lib.intelligentassistance.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 领养 && 签到 相应实体信息类
 *
 */
public class AdoptSignInInfoEntity implements Parcelable, BaseEntity {

    private UpgradeRewardInfoEntity extMap;//升级激励 信息
    private XDInfo xDInfo;//相应实体基本信息

    private boolean isAdopt;
    private String resCode;
    private String code;

    private ConfigInfoBean configInfo;


    public UpgradeRewardInfoEntity getExtMap() {
        return extMap;
    }

    public void setExtMap(UpgradeRewardInfoEntity extMap) {
        this.extMap = extMap;
    }

    public XDInfo getxDInfo() {
        return xDInfo;
    }

    public void setxDInfo(XDInfo xDInfo) {
        this.xDInfo = xDInfo;
    }

    public boolean isAdopt() {
        return isAdopt;
    }

    /**
     * Under JavaBeans naming, this setter describes a property called isAdopt, while the isAdopt()
     * getter describes one called adopt. Tools that pair accessors by name therefore see two
     * properties.
     */
    public void setIsAdopt(boolean adopt) {
        isAdopt = adopt;
    }

    public String getResCode() {
        return resCode;
    }

    public void setResCode(String resCode) {
        this.resCode = resCode;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public ConfigInfoBean getConfigInfo() {
        return configInfo;
    }

    public void setConfigInfo(ConfigInfoBean configInfo) {
        this.configInfo = configInfo;
    }

    public AdoptSignInInfoEntity() {
    }

    protected AdoptSignInInfoEntity(Parcel in) {
        // The flag was written as one byte, 1 for true and 0 for false, and any nonzero byte reads
        // back as true.
        isAdopt = in.readByte() != 0;
        resCode = in.readString();
        code = in.readString();
        // The class loaders let the Parcel rebuild each nested object, so ConfigInfoBean and
        // XDInfo must both be Parcelable with their own CREATOR.
        configInfo = in.readParcelable(ConfigInfoBean.class.getClassLoader());
        xDInfo = in.readParcelable(XDInfo.class.getClassLoader());
        extMap = (UpgradeRewardInfoEntity) in.readSerializable();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Adding or moving a field here needs the same change in the Parcel constructor, or every
        // later field is read from the wrong bytes.
        dest.writeByte((byte) (isAdopt ? 1 : 0));
        dest.writeString(resCode);
        dest.writeString(code);
        dest.writeParcelable(configInfo, flags);
        dest.writeParcelable(xDInfo, flags);
        dest.writeSerializable(extMap);
    }

    public static final Creator<AdoptSignInInfoEntity> CREATOR = new Creator<AdoptSignInInfoEntity>() {
        @Override
        public AdoptSignInInfoEntity createFromParcel(Parcel in) {
            return new AdoptSignInInfoEntity(in);
        }

        @Override
        public AdoptSignInInfoEntity[] newArray(int size) {
            return new AdoptSignInInfoEntity[size];
        }
    };
}
