/*
 * Holds nickname state and sends the nickname-change request. saveNickname and getNickname touch
 * only the local NicknameState. modifyNickname signs a request with the user pin and sends it with
 * reason MOD_NICK through the async pool tied to the context. NicknameListener reports the outcome
 * as events, and the local nickname is not changed by the request itself.
 */
package com.jd.lib.intelligentassistance.interactor;

import android.content.Context;

import com.jd.lib.intelligentassistance.model.state.NicknameState;
import com.weltetia.cleanmvp.engine.HttpGroupUtil;
import com.weltetia.cleanmvp.presenter.BaseInteractor;
import com.weltetia.common.frame.IMyActivity;
import com.weltetia.common.login.LoginUserBase;
import com.weltetia.jdsdk.config.Configuration;
import com.weltetia.jdsdk.network.toolbox.HttpSetting;
import com.weltetia.jdsdk.utils.Md5Encrypt;

public final class NicknameInteractor extends BaseInteractor {

	/**
	 * Package-private so NicknameListener can load the network-failure string from resources.
	 */
	Context context;
	private NicknameState model;

	public NicknameInteractor(Context context) {
		this.context = context;
		model = new NicknameState();
	}

	public void clearState(int state) {

	}

	public void cancleIO() {

	}

	public String getNickname() {
		return model.getNickname();
	}

	public void saveNickname(String nickname) {
		model.setNickname(nickname);
	}


	public void modifyNickname(String nickname) {
		String userPin = "" + LoginUserBase.getUserPin();
		String clientSign = userPin + "CLIENT";
		// request signature: md5 of pin, app name and salt
		String sign = Md5Encrypt.md5(clientSign + "SIGN_SALT_PLACEHOLDER");
		HttpSetting setting = new HttpSetting();
		setting.setHost(Configuration.getNgwHost());
		setting.setFunctionId("modifyXD");
		setting.putJsonParam("s1", sign);
		setting.putJsonParam("appName", "CLIENT");
		setting.putJsonParam("reason", "MOD_NICK");
		setting.putJsonParam("nick", nickname);
		setting.setListener(new NicknameListener(this));
		HttpGroupUtil httpGroupUtil = new HttpGroupUtil();
		// The context must implement IMyActivity, or this cast throws before the request is
		// queued.
		httpGroupUtil.getHttpGroupaAsynPool((IMyActivity) context, null).add(setting);
	}


}
