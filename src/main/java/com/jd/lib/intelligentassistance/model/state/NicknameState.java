/*
 * Holds the nickname in memory through a plain getter and setter; it is null until set.
 */
package com.jd.lib.intelligentassistance.model.state;

import com.weltetia.cleanmvp.engine.BaseState;

public final class NicknameState extends BaseState {

    private String nickname;

    @Override
    public void clearState(int type) {
    }

    public final String getNickname() {
        return nickname;
    }

    public final void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
