/*
 * Event adding a millisecond delay to the BaseEvent fields; the no-argument and payload-only
 * constructors leave it zero.
 */
package com.jd.lib.intelligentassistance.model.event;

import com.weltetia.cleanmvp.common.BaseEvent;

public final class TimedEvent extends BaseEvent {
    /**
     * Set only by the constructors that take delayMillis.
     */
    private long delayMillis;

    public TimedEvent(String source, String tag, long delayMillis) {
        super(source, tag);
        this.delayMillis = delayMillis;
    }

    public TimedEvent(String source, long delayMillis) {
        super(source);
        this.delayMillis = delayMillis;
    }

    public TimedEvent() {
    }

    public TimedEvent(String payload) {
        super(payload);
    }

    public final long getDelayMillis() {
        return delayMillis;
    }
}
