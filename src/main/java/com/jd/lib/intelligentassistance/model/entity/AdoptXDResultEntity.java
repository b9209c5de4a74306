/*
 * Plain holder for the adopt result: two result codes, an error message, and the avatar URL and
 * nickname returned with it. No field is checked or filled in here.
 */
package com.jd.lib.intelligentassistance.model.entity;

/**
 * 领养结果
 *
 */
public class AdoptXDResultEntity implements BaseEntity {

    // 成功状态标识
    public static final String RES_CODE_SUCCEED = "0";

    private String code;
    /**
     * resCode is a String that stays null until set, so test it against RES_CODE_SUCCEED with
     * equals called on the constant.
     */
    private String resCode;
    private String errMsg;
    private String imageIconUrl;
    private String nickName;


    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getResCode() {
        return resCode;
    }

    public void setResCode(String resCode) {
        this.resCode = resCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public String getImageIconUrl() {
        return imageIconUrl;
    }

    public void setImageIconUrl(String imageIconUrl) {
        this.imageIconUrl = imageIconUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
