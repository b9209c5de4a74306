/*
 * Same behavior as BubbleLongClickListener: it shows the owning adapter's copy bubble for the
 * captured text and returns true, so the press is consumed and no click follows.
 */
package com.jd.lib.intelligentassistance.view.chat;

import android.view.View;

final class SecondBubbleLongClickListener implements View.OnLongClickListener {
    final ChatMessageAdapter owner;
    final String text;

    SecondBubbleLongClickListener(ChatMessageAdapter owner, String text) {
        this.owner = owner;
        this.text = text;
    }

    @Override
    public final boolean onLongClick(View v) {
        owner.actionHandler.showCopyBubble(v, this.text);
        return true;
    }
}
