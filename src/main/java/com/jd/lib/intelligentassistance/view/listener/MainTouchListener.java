/*
 * Handles touches on the chat page's input fields, chat list, speak button and ranking overlay,
 * deciding per view whether to consume the event.
 */
package com.jd.lib.intelligentassistance.view.listener;

import android.view.MotionEvent;
import android.view.View;

import com.jd.lib.intelligentassistance.R;
import com.jd.lib.intelligentassistance.view.ChatActionHandler;

public final class MainTouchListener implements View.OnTouchListener {

    private ChatActionHandler screen;

    public MainTouchListener(ChatActionHandler screen) {
        this.screen = screen;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            int vId = view.getId();
            if (vId == R.id.textInput) {
                screen.onTextInputClick();
                // Returning false on the text fields lets the EditText's own handling run, so it
                // still takes focus and places the cursor.
                return false;
            } else if (vId == R.id.expectPrice) {
                screen.onTextInputFocus();
                return false;
            }else if(vId == R.id.xd_chat_lv){
                screen.showChatView();
                // The chat list and the speak button consume ACTION_DOWN, and every ACTION_MOVE on
                // the chat list calls showChatView again.
                return true;
            }else if(vId == R.id.speakStartOrEnd) {
                screen.onVoiceInputClick();
                return true;
            }
        }
        if (motionEvent.getAction() == MotionEvent.ACTION_MOVE
                && view.getId() == R.id.xd_chat_lv) {
            screen.showChatView();
        }
        return view.getId() == R.id.assistantRankingListSupernatantBackground;//屏蔽底下页面的点击操作
    }
}
