package com.jd.lib.intelligentassistance.model.state;

import com.weltetia.cleanmvp.engine.BaseState;

public final class PageSourceState extends BaseState {

    /**
     * Kept in memory only; setting it never writes to preferences.
     */
    private String source;

    @Override
    public void clearState(int type) {
    }

    public final String getSource() {
        return source;
    }

    public final void setSource(String source) {
        this.source = source;
    }
}
