/*
 * Keeps the mall screen's data in memory: account, shop, mall id, card number, token, the chosen
 * exchange item, the exchange list and the wallet. Each member is a plain getter or setter with no
 * checks, so whatever a caller passes, null included, is stored as is.
 */
package com.jd.lib.intelligentassistance.model.state;

import com.jd.lib.intelligentassistance.model.entity.MallExchangeEntity;
import com.jd.lib.intelligentassistance.model.entity.MallExchangeListEntity;
import com.jd.lib.intelligentassistance.model.entity.MallWalletEntity;
import com.weltetia.cleanmvp.engine.BaseState;

import java.util.ArrayList;
import java.util.List;

public final class MallState extends BaseState {

    private String accountName;

    private String shopName;
    private String mallId;

    private String cardNo;

    /**
     * Write-only here: set through setToken, with no getter in this class.
     */
    private String token;

    private MallExchangeEntity exchangeEntity;
    /**
     * Starts empty rather than null, so readers can iterate before setExchangeList; passing null
     * to the setter ends that.
     */
    private List<MallExchangeListEntity> exchangeList = new ArrayList<>();

    /**
     * Starts as a fresh instance, so getWallet is non-null until setWallet is given null.
     */
    private MallWalletEntity wallet = new MallWalletEntity();

    public final String getAccountName() {
        return accountName;
    }

    public final void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public final String getShopName() {
        return shopName;
    }

    public final void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public final String getMallId() {
        return mallId;
    }

    public final void setMallId(String mallId) {
        this.mallId = mallId;
    }

    public final String getCardNo() {
        return cardNo;
    }

    public final void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public final MallExchangeEntity getExchangeEntity() {
        return exchangeEntity;
    }

    public final void setExchangeEntity(MallExchangeEntity exchangeEntity) {
        this.exchangeEntity = exchangeEntity;
    }

    public final MallWalletEntity getWallet() {
        return wallet;
    }

    public final void setWallet(MallWalletEntity wallet) {
        this.wallet = wallet;
    }

    @Override
    public void clearState(int type) {
    }

    public final List<MallExchangeListEntity> getExchangeList() {
        return exchangeList;
    }

    public final void setExchangeList(List<MallExchangeListEntity> exchangeList) {
        this.exchangeList = exchangeList;
    }

    public final void setToken(String token) {
        this.token = token;
    }
}
