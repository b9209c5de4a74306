// Stand-in for the host SDK's sign-in callback (not served).
package com.weltetia.common.login;

public interface ILogin {

	void onSuccess(String tag);
}
