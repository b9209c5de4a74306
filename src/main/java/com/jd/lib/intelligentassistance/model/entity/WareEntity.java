/*
 * Plain holder for one chat background, which also serves as the page skin. It holds an id, two
 * flags coded as "1", a set of numbered image links and a set of numbered colour values. Each
 * field has a matching getter and setter with no checks or conversion, so the number in a field's
 * name is the only link to where that image or colour is used. Three colour fields, rgb9, rgb12
 * and rgb13, hold string arrays instead of single strings. Their getters and setters pass the
 * array itself, so a caller's edits change this entity.
 */
package com.jd.lib.intelligentassistance.model.entity;

/**
 * 聊天背景（也是页面皮肤）：图片与颜色
 */
public class WareEntity {

    private String bgId;//背景 id
    /**
     * isUsed and isDefault are strings, not booleans. Test them with "1".equals(...) so that a
     * null, which means the flag was never set, reads as false without throwing.
     */
    private String isUsed;//"1" 为使用中
    private String isDefault;//"1" 为默认背景
    /**
     * The image fields are independent strings, and nothing here requires any of them, so a reader
     * should expect null for any image the source left out.
     */
    private String image1;
    private String image2;
    private String image3;
    private String image4;
    private String image5;
    private String image6;
    private String image7;
    private String image9;
    private String image10;
    private String image11;
    private String image12;
    private String image13;
    private String image14;
    private String image15;
    private String image16;
    private String image17;
    private String image18;
    private String image19;
    private String image20;
    /**
     * The rgb fields stay as text. Turning one into a colour int, for example with
     * Color.parseColor, happens outside this class and throws on a malformed or null value.
     */
    private String rgb1;
    private String rgb2;
    private String rgb3;
    private String rgb4;
    private String rgb5;
    private String rgb6;
    private String rgb7;
    private String rgb8;
    /**
     * The array length is not fixed here, so check it before indexing; an empty or null array is
     * stored as given.
     */
    private String[] rgb9;
    private String rgb10;
    private String rgb11;
    /**
     * Like rgb9, these hold arrays and are stored without copying or length checks.
     */
    private String[] rgb12;
    private String[] rgb13;
    private String rgb14;

    /**
     * bgId is the only identifier here. No equals is defined, so two instances with the same bgId
     * still compare as different objects.
     */
    public String getBgId() {
        return bgId;
    }

    public void setBgId(String bgId) {
        this.bgId = bgId;
    }

    public String getIsUsed() {
        return isUsed;
    }

    public void setIsUsed(String isUsed) {
        this.isUsed = isUsed;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    public String getImage1() {
        return image1;
    }

    public void setImage1(String image1) {
        this.image1 = image1;
    }

    public String getImage2() {
        return image2;
    }

    public void setImage2(String image2) {
        this.image2 = image2;
    }

    public String getImage3() {
        return image3;
    }

    public void setImage3(String image3) {
        this.image3 = image3;
    }

    public String getImage4() {
        return image4;
    }

    public void setImage4(String image4) {
        this.image4 = image4;
    }

    public String getImage5() {
        return image5;
    }

    public void setImage5(String image5) {
        this.image5 = image5;
    }

    public String getImage6() {
        return image6;
    }

    public void setImage6(String image6) {
        this.image6 = image6;
    }

    public String getImage7() {
        return image7;
    }

    public void setImage7(String image7) {
        this.image7 = image7;
    }

    public String getImage9() {
        return image9;
    }

    public void setImage9(String image9) {
        this.image9 = image9;
    }

    public String getImage10() {
        return image10;
    }

    public void setImage10(String image10) {
        this.image10 = image10;
    }

    public String getImage11() {
        return image11;
    }

    public void setImage11(String image11) {
        this.image11 = image11;
    }

    public String getImage12() {
        return image12;
    }

    public void setImage12(String image12) {
        this.image12 = image12;
    }

    public String getImage13() {
        return image13;
    }

    public void setImage13(String image13) {
        this.image13 = image13;
    }

    public String getImage14() {
        return image14;
    }

    public void setImage14(String image14) {
        this.image14 = image14;
    }

    public String getImage15() {
        return image15;
    }

    public void setImage15(String image15) {
        this.image15 = image15;
    }

    public String getImage16() {
        return image16;
    }

    public void setImage16(String image16) {
        this.image16 = image16;
    }

    public String getImage17() {
        return image17;
    }

    public void setImage17(String image17) {
        this.image17 = image17;
    }

    public String getImage18() {
        return image18;
    }

    public void setImage18(String image18) {
        this.image18 = image18;
    }

    public String getImage19() {
        return image19;
    }

    public void setImage19(String image19) {
        this.image19 = image19;
    }

    public String getImage20() {
        return image20;
    }

    public void setImage20(String image20) {
        this.image20 = image20;
    }

    public String getRgb1() {
        return rgb1;
    }

    public void setRgb1(String rgb1) {
        this.rgb1 = rgb1;
    }

    public String getRgb2() {
        return rgb2;
    }

    public void setRgb2(String rgb2) {
        this.rgb2 = rgb2;
    }

    public String getRgb3() {
        return rgb3;
    }

    public void setRgb3(String rgb3) {
        this.rgb3 = rgb3;
    }

    public String getRgb4() {
        return rgb4;
    }

    public void setRgb4(String rgb4) {
        this.rgb4 = rgb4;
    }

    public String getRgb5() {
        return rgb5;
    }

    public void setRgb5(String rgb5) {
        this.rgb5 = rgb5;
    }

    public String getRgb6() {
        return rgb6;
    }

    public void setRgb6(String rgb6) {
        this.rgb6 = rgb6;
    }

    public String getRgb7() {
        return rgb7;
    }

    public void setRgb7(String rgb7) {
        this.rgb7 = rgb7;
    }

    public String getRgb8() {
        return rgb8;
    }

    public void setRgb8(String rgb8) {
        this.rgb8 = rgb8;
    }

    /**
     * Returns the stored array itself, not a copy, so writing into it changes this entity.
     */
    public String[] getRgb9() {
        return rgb9;
    }

    /**
     * Stores the caller's array as it is, so later edits the caller makes to it show up through
     * getRgb9.
     */
    public void setRgb9(String[] rgb9) {
        this.rgb9 = rgb9;
    }

    public String getRgb10() {
        return rgb10;
    }

    public void setRgb10(String rgb10) {
        this.rgb10 = rgb10;
    }

    public String getRgb11() {
        return rgb11;
    }

    public void setRgb11(String rgb11) {
        this.rgb11 = rgb11;
    }

    /**
     * Returns the stored array itself, the same as getRgb9.
     */
    public String[] getRgb12() {
        return rgb12;
    }

    public void setRgb12(String[] rgb12) {
        this.rgb12 = rgb12;
    }

    public String[] getRgb13() {
        return rgb13;
    }

    /**
     * Keeps the caller's array without copying, the same as setRgb9 and setRgb12.
     */
    public void setRgb13(String[] rgb13) {
        this.rgb13 = rgb13;
    }

    public String getRgb14() {
        return rgb14;
    }

    public void setRgb14(String rgb14) {
        this.rgb14 = rgb14;
    }
}
