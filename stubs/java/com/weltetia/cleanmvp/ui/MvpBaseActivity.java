// Stand-in for the host's MVP framework screen base (not served): it sets the layout, makes the
// presenter and the navigator, attaches itself as the presenter's screen and keeps the presenter
// on the EventBus while it lives.
package com.weltetia.cleanmvp.ui;

import android.os.Bundle;
import android.widget.Toast;

import com.weltetia.cleanmvp.presenter.BaseNavigator;
import com.weltetia.cleanmvp.presenter.BasePresenter;
import com.weltetia.cleanmvp.presenter.IBaseUI;
import com.weltetia.common.BaseActivity;

import de.greenrobot.event.EventBus;

public abstract class MvpBaseActivity<P extends BasePresenter, N extends BaseNavigator> extends BaseActivity implements IBaseUI {

	public N navigator;
	private P presenter;

	protected abstract BaseNavigator createNavigator();

	protected abstract BasePresenter createPresenter();

	protected abstract int createLayout();

	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		int layout = createLayout();
		if (layout != 0) {
			setContentView(layout);
		}
		presenter = (P) createPresenter();
		navigator = (N) createNavigator();
		if (presenter != null) {
			EventBus.getDefault().register(presenter);
			presenter.attachUI(this);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (presenter != null) {
			presenter.suspend();
		}
	}

	@Override
	protected void onDestroy() {
		if (presenter != null) {
			EventBus.getDefault().unregister(presenter);
			presenter.detachUI();
		}
		super.onDestroy();
	}

	public P getPresenter() {
		return presenter;
	}

	@Override
	public void showToast(String message) {
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
	}
}
