package com.jd.lib.intelligentassistance.view;

import com.jd.lib.intelligentassistance.model.entity.ConfigurationItem;
import com.weltetia.cleanmvp.presenter.IBaseUI;

import java.util.List;

/**
 * View that receives configuration items, the voice switch flag and page index changes.
 */
public interface ConfigListView extends IBaseUI {

    void onLoadStart();

    void showConfigItems(List<ConfigurationItem> items);

    void showVoiceSwitch(boolean enable);

    void onPageChanged(int index);
}
