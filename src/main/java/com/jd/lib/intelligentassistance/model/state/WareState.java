/*
 * Plain holder: the list is null and the index 0 until set, and the setter takes any index without
 * checking it against the list size.
 */
package com.jd.lib.intelligentassistance.model.state;

import com.jd.lib.intelligentassistance.model.entity.WareEntity;
import com.weltetia.cleanmvp.engine.BaseState;

import java.util.List;

/**
 * In-memory list of wares and the selected index.
 */
public final class WareState extends BaseState {

    private List<WareEntity> wares;
    private int selectedIndex;

    @Override
    public void clearState(int type) {
    }

    public final List<WareEntity> getWares() {
        return wares;
    }

    public final void setWares(List<WareEntity> wares) {
        this.wares = wares;
    }

    public final int getSelectedIndex() {
        return selectedIndex;
    }

    public final void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }
}
