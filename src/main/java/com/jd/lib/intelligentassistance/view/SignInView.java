package com.jd.lib.intelligentassistance.view;

import com.weltetia.cleanmvp.presenter.IBaseUI;

/**
 * Sign-in view with placeholder, failure and success states.
 */
public interface SignInView extends IBaseUI {
    void showPlaceholder();

    void showSignInFailure();

    void showSignInSuccess();
}
