// Stand-in for the host's signed-in user (sign-in is not rebuilt): the user's pin comes from the
// system property "assistant.user.pin"; without it nobody is signed in and the pin is null.
package com.weltetia.common.login;

public class LoginUserBase {

	public static final String PIN_PROPERTY = "assistant.user.pin";

	public static String getUserPin() {
		return System.getProperty(PIN_PROPERTY);
	}
}
