/*
 * Sends the background-change and ware-info requests for a screen and holds their shared
 * WareState. Each method builds an HttpSetting for the gateway host and attaches a listener that
 * receives this interactor. The setting is then added to the async pool obtained from the context,
 * so the context must implement IMyActivity or the cast fails. Results arrive through the
 * listeners, which update model and post events.
 */
package com.jd.lib.intelligentassistance.interactor;

import android.content.Context;

import com.jd.lib.intelligentassistance.model.state.WareState;
import com.weltetia.cleanmvp.engine.HttpGroupUtil;
import com.weltetia.cleanmvp.presenter.BaseInteractor;
import com.weltetia.common.frame.IMyActivity;
import com.weltetia.common.login.LoginUserBase;
import com.weltetia.jdsdk.config.Configuration;
import com.weltetia.jdsdk.network.toolbox.HttpSetting;
import com.weltetia.jdsdk.utils.Md5Encrypt;

public final class BackgroundInteractor extends BaseInteractor {

	/**
	 * Package-private so BackgroundListener can reset the selected index and WareInfoListener can
	 * store parsed wares.
	 */
	WareState model;
	private Context context;

	public BackgroundInteractor(Context context) {
		this.context = context;
		model = new WareState();
	}

	public WareState getModel() {
		return model;
	}

	public void cancleIO() {

	}

	/**
	 * The signature is an MD5 over the user pin, the app name and a salt; a null pin becomes the
	 * text "null" through string concatenation.
	 */
	public void updateBackground(String wareEntityStr) {
		String userPin = "" + LoginUserBase.getUserPin();
		String clientSign = userPin + "CLIENT";
		// request signature: md5 of pin, app name and salt
		String sign = Md5Encrypt.md5(clientSign + "SIGN_SALT_PLACEHOLDER");
		HttpSetting setting = new HttpSetting();
		setting.setHost(Configuration.getNgwHost());
		setting.setFunctionId("modifyXD");
		setting.putJsonParam("s1", sign);
		setting.putJsonParam("appName", "CLIENT");
		setting.putJsonParam("reason", "MOD_BKG");
		setting.putJsonParam("background", wareEntityStr);
		setting.setListener(new BackgroundListener(this));
		HttpGroupUtil httpGroupUtil = new HttpGroupUtil();
		httpGroupUtil.getHttpGroupaAsynPool((IMyActivity) context, null).add(setting);
	}

	public void requestWareInfo() {
		HttpSetting setting = new HttpSetting();
		setting.setHost(Configuration.getNgwHost());
		setting.setFunctionId("getWareInfo");
		setting.putJsonParam("id", 1);
		setting.setListener(new WareInfoListener(this));
		HttpGroupUtil httpGroupUtil = new HttpGroupUtil();
		httpGroupUtil.getHttpGroupaAsynPool((IMyActivity) context, null).add(setting);
	}

	public void clearState(int state) {

	}
}
