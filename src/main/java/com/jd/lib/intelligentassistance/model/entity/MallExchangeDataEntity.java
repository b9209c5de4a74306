/*
 * Groups the exchange page data: the wallet and product list kept as unparsed JSON objects, plus
 * the link for resetting the payment password. Nothing here checks the structure inside either
 * JSON object.
 */
package com.jd.lib.intelligentassistance.model.entity;

import com.jd.framework.json.JDJSONObject;

/**
 * @Description 商城兑换数据实体
 *
 */
public class MallExchangeDataEntity {
    private JDJSONObject wallet;//钱包相关信息
    private JDJSONObject wareList;//商品数据列表
    private String resetPWDest;//重置支付密码链接

    public String getResetPWDest() {
        return resetPWDest;
    }

    public void setResetPWDest(String resetPWDest) {
        this.resetPWDest = resetPWDest;
    }

    public JDJSONObject getWallet() {
        return wallet;
    }

    public void setWallet(JDJSONObject wallet) {
        this.wallet = wallet;
    }

    public JDJSONObject getWareList() {
        return wareList;
    }

    public void setWareList(JDJSONObject wareList) {
        this.wareList = wareList;
    }


}
