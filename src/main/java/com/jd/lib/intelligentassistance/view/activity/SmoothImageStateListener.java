/*
 * Reacts to state changes of the zoomable image view: state 0 re-enables the image and, when
 * isShare is set, finds, wires and shows the save and share buttons; state 2 finishes the
 * activity. Any other state does nothing.
 */
package com.jd.lib.intelligentassistance.view.activity;

import android.view.View;

import com.jd.lib.intelligentassistance.R;
import com.jd.lib.intelligentassistance.view.view.SmoothTouchImageView;

final class SmoothImageStateListener implements SmoothTouchImageView.OnStateChangedListener {
    /**
     * Package-visible so SmoothImageActionListener can reach the activity.
     */
    final SmoothImageActivity activity;

    SmoothImageStateListener(SmoothImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateChanged(int state) {
        if (state == 0) {
            activity.imageView.setEnabled(true);
            if (activity.isShare) {
                // One action listener serves both buttons and tells them apart by view id.
                SmoothImageActionListener actionListener = new SmoothImageActionListener(this);
                activity.saveButton = activity.findViewById(R.id.guessSave);
                activity.saveButton.setOnClickListener(actionListener);
                activity.saveButton.setVisibility(View.VISIBLE);
                activity.shareButton = activity.findViewById(R.id.guessShare);
                activity.shareButton.setOnClickListener(actionListener);
                activity.shareButton.setVisibility(View.VISIBLE);
            }
        }
        if (state == 2) {
            activity.finish();
        }
    }
}
