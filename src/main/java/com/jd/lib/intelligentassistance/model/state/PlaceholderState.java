/*
 * State type with no fields or data of its own.
 */
package com.jd.lib.intelligentassistance.model.state;

import com.weltetia.cleanmvp.engine.BaseState;

public final class PlaceholderState extends BaseState {

    @Override
    public void clearState(int type) {
    }
}
