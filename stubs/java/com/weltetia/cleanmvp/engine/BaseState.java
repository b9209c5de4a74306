// Stand-in for the host's MVP framework state base (not served).
package com.weltetia.cleanmvp.engine;

public abstract class BaseState {

	public abstract void clearState(int type);
}
