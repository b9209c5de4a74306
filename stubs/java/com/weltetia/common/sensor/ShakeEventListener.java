// Stand-in for the host's shake listener (not served).
package com.weltetia.common.sensor;

public interface ShakeEventListener {

	void onStartShake();

	void onFinishShake();

	void onShakeTooShort();
}
