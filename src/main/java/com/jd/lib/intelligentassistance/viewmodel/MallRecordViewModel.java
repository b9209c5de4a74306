/*
 * Exposes exchange record data for the mall record page: getBuyRecord fetches one page of records
 * as LiveData from the repository, and the getters read the error message, result code, more-pages
 * flag and record list from the repository's record data.
 */
package com.jd.lib.intelligentassistance.viewmodel;

import com.jd.lib.intelligentassistance.repository.MallRecordRepository;
import com.jd.lib.intelligentassistance.model.data.MallRecordModel;
import com.jd.lib.intelligentassistance.model.entity.ExchangeRecordEntity;
import com.weltetia.sdk.aac.data.BaseLiveData;
import com.weltetia.sdk.aac.model.BaseViewModel;

import java.util.List;

public class MallRecordViewModel extends BaseViewModel {

    private MallRecordRepository mallRepository;

    public MallRecordViewModel(String pageSource) {
        super(pageSource);
        mallRepository = new MallRecordRepository(pageSource);
    }

    public void onDestroy() {
        // With the repository nulled, every getter and getBuyRecord throws NullPointerException if
        // called after onDestroy.
        mallRepository = null;
    }


    public String getErrMsg() {
        return mallRepository.getRecordData().getErrMsg();
    }


    public boolean isHasMore() {
        return mallRepository.getRecordData().isHasMore();
    }


    public String getResCode() {
        return mallRepository.getRecordData().getResCode();
    }


    public List<ExchangeRecordEntity> getRecordList() {
        return mallRepository.getRecordData().getRecordList();
    }


    public BaseLiveData<MallRecordModel> getBuyRecord(int page) {
        return mallRepository.getBuyRecord(page);
    }

}
