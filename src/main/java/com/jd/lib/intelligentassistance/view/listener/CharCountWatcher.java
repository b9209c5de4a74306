package com.jd.lib.intelligentassistance.view.listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.jd.lib.intelligentassistance.view.AssistantView;

public final class CharCountWatcher implements TextWatcher{

    private AssistantView screen;

    public CharCountWatcher(AssistantView screen) {
        this.screen = screen;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    /**
     * Sends the length after the edit is applied, so the screen sees the final count, e.g. 5
     * after typing a fifth character.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        screen.onNameChanged(editable.length());
    }
}
