// Stand-in for the host's MVP framework presenter base (not served). The screen attaches itself;
// without a screen the presenter talks to its null object. Events arrive through the EventBus, on
// which the screen keeps the presenter while it lives.
package com.weltetia.cleanmvp.presenter;

import com.weltetia.cleanmvp.common.BaseEvent;

public abstract class BasePresenter<V extends IBaseUI> {

	private V ui;
	private V nullObject;

	public void attachUI(V ui) {
		if (this.ui != ui) {
			this.ui = ui;
			onAttach(ui);
		}
	}

	public void detachUI() {
		if (ui != null) {
			V old = ui;
			ui = null;
			onDetach(old);
		}
	}

	/**
	 * The screen pauses.
	 */
	public void suspend() {
		onSuspend();
	}

	@SuppressWarnings("unchecked")
	public V getUI() {
		if (ui != null) {
			return ui;
		}
		if (nullObject == null) {
			nullObject = (V) createNullObject();
		}
		return nullObject;
	}

	protected abstract IBaseUI createNullObject();

	protected abstract void onAttach(IBaseUI ui);

	protected abstract void onDetach(IBaseUI ui);

	protected abstract void onSuspend();

	public abstract void onEvent(BaseEvent event);

	public abstract void onEventMainThread(BaseEvent event);
}
