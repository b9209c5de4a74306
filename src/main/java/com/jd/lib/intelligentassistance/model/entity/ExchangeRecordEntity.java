/*
 * Plain holder for one exchange record with a title, price, date and icon, all kept as strings.
 * Nothing here parses or checks them, so the price and date stay in whatever format the source
 * gave.
 */
package com.jd.lib.intelligentassistance.model.entity;

/**
 * 兑换记录
 */
public class ExchangeRecordEntity {

    private String title;//名称
    private String price;//价格
    private String date;//日期
    private String icon;//图标

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
