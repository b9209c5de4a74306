package com.jd.lib.intelligentassistance.view;

import com.jd.lib.intelligentassistance.model.entity.ConfigurationItem;
import com.weltetia.cleanmvp.presenter.IBaseUI;

import java.util.List;

/**
 * Settings page: shows the configuration items, takes the voice switch and opens an item's page.
 */
public interface ConfigListView extends IBaseUI {

    void closePage();

    void showConfigItems(List<ConfigurationItem> items);

    void onVoiceSwitchChanged(boolean enable);

    void openItem(int index);
}
