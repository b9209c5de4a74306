/*
 * Plain holder for one item in the points mall, with its id, price, title, icon, preview image and
 * purchase tip as strings, plus two flags. Both flags start false, so an item whose flags were
 * never set reads as not free and not yet bought.
 */
package com.jd.lib.intelligentassistance.model.entity;

/**
 * 积分商城中可兑换的商品
 */
public class MallExchangeEntity {

    private String wid;//商品 id
    /**
     * The price is a string, so any arithmetic on it needs parsing first; a non-numeric value
     * would fail at that parsing step, not here.
     */
    private String price;//价格（京豆）
    private String title;//名称
    private String icon;//图标
    private String image;//预览图
    private String buyTips;//兑换提示
    private boolean free;//是否免费
    private boolean hasBought;//是否已兑换

    public String getWid() {
        return wid;
    }

    public void setWid(String wid) {
        this.wid = wid;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getBuyTips() {
        return buyTips;
    }

    public void setBuyTips(String buyTips) {
        this.buyTips = buyTips;
    }

    public boolean isFree() {
        return free;
    }

    public void setFree(boolean free) {
        this.free = free;
    }

    public boolean isHasBought() {
        return hasBought;
    }

    public void setHasBought(boolean hasBought) {
        this.hasBought = hasBought;
    }
}
