/*
 * Holds one category of exchange products: its display name and its list of MallExchangeEntity
 * items. Both are stored as given, with no copy or null check.
 */
package com.jd.lib.intelligentassistance.model.entity;

import java.util.List;

/**
 * @Description 商品数据列表
 *
 */
public class MallExchangeListEntity {

    private String categoryName;//列表类目名称

    private List<MallExchangeEntity> categoryWareList;//列表数据

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public List<MallExchangeEntity> getCategoryWareList() {
        return categoryWareList;
    }

    public void setCategoryWareList(List<MallExchangeEntity> categoryWareList) {
        this.categoryWareList = categoryWareList;
    }
}
