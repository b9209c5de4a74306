// Stand-in for the host's MVP framework interactor base (not served): events go to the
// presenters over the EventBus.
package com.weltetia.cleanmvp.presenter;

import com.weltetia.cleanmvp.common.BaseEvent;

import de.greenrobot.event.EventBus;

public abstract class BaseInteractor {

	public void postEvent(BaseEvent event) {
		EventBus.getDefault().post(event);
	}

	public abstract void cancleIO();

	public abstract void clearState(int state);
}
