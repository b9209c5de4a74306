/*
 * Infers keyboard movement from a view's layout changes: a shrinking bottom edge passes the new
 * bottom to the screen, and a growing one shows the skill introduction.
 */
package com.jd.lib.intelligentassistance.view.listener;

import android.view.View;

import com.jd.lib.intelligentassistance.view.ChatActionHandler;

public final class KeyboardLayoutListener implements View.OnLayoutChangeListener {

    private ChatActionHandler screen;
    private boolean laidOut;

    public KeyboardLayoutListener(ChatActionHandler screen) {
        this.screen = screen;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Zero bottoms, as on a first layout, are skipped. For example, oldBottom 1800 and bottom
        // 1000 passes 1000, while equal values trigger neither branch.
        if (oldBottom != 0 && bottom != 0 && oldBottom > bottom){
            screen.onKeyboardHeightChanged(bottom);
        }
        if (oldBottom != 0 && bottom != 0 && bottom > oldBottom){
            screen.showSkillIntroduction();
        }
        // initLoadingAnimation runs once per listener instance, on its first callback.
        if(!laidOut){
            screen.initLoadingAnimation();
            laidOut = true;
        }
    }
}
