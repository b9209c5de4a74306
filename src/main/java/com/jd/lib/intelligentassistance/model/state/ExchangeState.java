/*
 * Holds the result of an exchange in memory: its id, description, success flag and the list of
 * exchange records. Fields are set by callers without checks; only the success flag and records
 * have getters here, and records stay null until setRecords is called.
 */
package com.jd.lib.intelligentassistance.model.state;

import com.jd.lib.intelligentassistance.model.entity.ExchangeRecordEntity;
import com.weltetia.cleanmvp.engine.BaseState;

import java.util.List;

public final class ExchangeState extends BaseState {

    private String exchangeId;
    private String exchangeDesc;
    private boolean exchangeSuccess;
    private List<ExchangeRecordEntity> records;

    @Override
    public void clearState(int type) {
    }

    public final void setExchangeId(String exchangeId) {
        this.exchangeId = exchangeId;
    }

    public final void setExchangeDesc(String exchangeDesc) {
        this.exchangeDesc = exchangeDesc;
    }

    public final boolean isExchangeSuccess() {
        return exchangeSuccess;
    }

    public final void setExchangeSuccess(boolean exchangeSuccess) {
        this.exchangeSuccess = exchangeSuccess;
    }

    public final List<ExchangeRecordEntity> getRecords() {
        return records;
    }

    public final void setRecords(List<ExchangeRecordEntity> records) {
        this.records = records;
    }
}
