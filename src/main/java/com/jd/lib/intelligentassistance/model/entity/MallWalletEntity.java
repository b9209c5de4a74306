/*
 * Holds the user's wallet figures, bean count and growth value, as strings; callers must parse
 * them before doing arithmetic.
 */
package com.jd.lib.intelligentassistance.model.entity;

/**
 * @Description 用户钱包相关
 *
 */
public class MallWalletEntity {
    private String bean;//用户京豆数
    private String growthVal;//用户成长值

    public String getBean() {
        return bean;
    }

    public void setBean(String bean) {
        this.bean = bean;
    }

    public String getGrowthVal() {
        return growthVal;
    }

    public void setGrowthVal(String growthVal) {
        this.growthVal = growthVal;
    }
}
