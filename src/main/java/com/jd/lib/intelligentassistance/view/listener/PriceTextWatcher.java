package com.jd.lib.intelligentassistance.view.listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.jd.lib.intelligentassistance.view.ChatActionHandler;

public final class PriceTextWatcher implements TextWatcher{

    private ChatActionHandler screen;

    public PriceTextWatcher(ChatActionHandler screen) {
        this.screen = screen;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    /**
     * Called on each change before afterTextChanged. No text is passed, so the screen must read
     * the field itself.
     */
    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        screen.onPriceInputChanged();
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
