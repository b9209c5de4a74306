/*
 * Supplies the mall page with data held by a MallRepository built from the page source.
 * getXDMallInfo and buyXDWare return LiveData from the repository, while the plain getters read
 * exchange lists, wallet, error and result codes, destinations, tab, text and the adopt flag from
 * its mall data. An exchange entity can be parked in the repository with setTempMallExchangeEntity
 * and read back later. A nickNameModify event closes the hosting MallSystemActivity.
 */
package com.jd.lib.intelligentassistance.viewmodel;

import com.jd.lib.intelligentassistance.repository.MallRepository;
import com.jd.lib.intelligentassistance.model.data.MallInfoModel;
import com.jd.lib.intelligentassistance.model.entity.MallExchangeEntity;
import com.jd.lib.intelligentassistance.model.entity.MallExchangeListEntity;
import com.jd.lib.intelligentassistance.model.entity.MallWalletEntity;
import com.jd.lib.intelligentassistance.view.activity.MallSystemActivity;
import com.weltetia.cleanmvp.common.BaseEvent;
import com.weltetia.sdk.aac.data.BaseLiveData;
import com.weltetia.sdk.aac.model.BaseViewModel;

import java.util.List;

public class MallViewModel extends BaseViewModel {

    private MallRepository repository;

    public MallViewModel(String pageSource) {
        super(pageSource);
        repository = new MallRepository(pageSource);
    }

    public List<MallExchangeListEntity> getMallExchangeListEntityList() {
        return repository.getMallData().getMallExchangeListEntityList();
    }

    public MallWalletEntity getMallWalletEntity() {
        return repository.getMallData().getMallWalletEntity();
    }

    public String getErrMsg() {
        return repository.getMallData().getErrMsg();
    }

    public String getResCode() {
        return repository.getMallData().getResCode();
    }


    public String getResetPWDest() {
        return repository.getMallData().getResetPWDest();
    }


    public String getDestination() {
        return repository.getMallData().getDestination();
    }


    public String getTab() {
        return repository.getMallData().getTab();
    }

    public BaseLiveData<MallInfoModel> getXDMallInfo() {
        return repository.getXDMallInfo();
    }


    public String getText() {
        return repository.getMallData().getText();
    }


    public boolean isAdopt() {
        return repository.getMallData().isAdopt();
    }


    public BaseLiveData<MallInfoModel> buyXDWare(String skuId) {
        return repository.buyXDWare(skuId);
    }

    public MallExchangeEntity getTempMallExchangeEntity() {
        return repository.getTempMallExchangeEntity();
    }

    public void setTempMallExchangeEntity(MallExchangeEntity mallExchangeEntity) {
        // The entity is held by the repository rather than this model, so
        // getTempMallExchangeEntity returns whatever was stored last until onDestroy drops the
        // repository.
        repository.setTempMallExchangeEntity(mallExchangeEntity);
    }

    public void onEventMainThread(Object obj) {
        if (obj instanceof BaseEvent) {
            switch (((BaseEvent) obj).getType()) {

                // Only this event type acts; it closes the page when the host activity is
                // MallSystemActivity, and every other event falls through to the empty default.
                case "nickNameModify":
                    if (getThisActivity() != null && getThisActivity() instanceof MallSystemActivity) {
                        ((MallSystemActivity) getThisActivity()).closePage();
                    }
                    break;

                default:
                    break;
            }
        }

    }

    public boolean isRegisterEventBus() {
        return true;
    }


    public void onDestroy() {
        // After this, every method that reads the repository throws NullPointerException, so
        // onDestroy must be the last call.
        repository = null;

    }
}
