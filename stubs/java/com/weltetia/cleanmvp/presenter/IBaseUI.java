// Stand-in for the host's MVP framework view contract (not served).
package com.weltetia.cleanmvp.presenter;

public interface IBaseUI {

	void showProgress();

	void hideProgress();

	boolean isRetain();

	void showToast(String message);
}
