/*
 * Keeps the timbre save button in step with the tone list: picking a row makes that tone the
 * playing one, and saving is enabled only if it differs from the saved selection.
 */
package com.jd.lib.intelligentassistance.view.activity;

import com.jd.lib.intelligentassistance.view.chat.TimbreAdapter;

final class ChatTimbreSelectListener implements TimbreAdapter.OnTimbreSelectListener {
    private final ChatTimbreActivity activity;

    ChatTimbreSelectListener(ChatTimbreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(int position) {
        // position must be a valid index into tones.
        activity.playingToneId = activity.tones.get(position).getToneId();
        // equals is called on selectedToneId, so that field must be non-null. Example: saved t1,
        // tap t1 disables save, tap t2 enables it.
        if (activity.selectedToneId.equals(activity.playingToneId)) {
            activity.saveButton.setEnabled(false);
        } else {
            activity.saveButton.setEnabled(true);
        }
    }
}
