/*
 * Event carrying one string payload, passed straight to BaseEvent.
 */
package com.jd.lib.intelligentassistance.model.event;

import com.weltetia.cleanmvp.common.BaseEvent;

public final class MessageEvent extends BaseEvent {

    public MessageEvent(String payload) {
        super(payload);
    }
}
