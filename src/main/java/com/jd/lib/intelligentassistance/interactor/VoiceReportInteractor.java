/*
 * Exposes voice-settings state to a presenter and loads the config page. Most getters forward to
 * VoiceSettingsState, and getReportTypeName maps the control mode to a localized label.
 * loadConfigPage sends getXDConfigPage through the async pool tied to the context.
 * ConfigListListener writes the response into this same model and then posts its event.
 */
package com.jd.lib.intelligentassistance.interactor;

import android.content.Context;

import com.jd.lib.intelligentassistance.R;
import com.jd.lib.intelligentassistance.model.state.VoiceSettingsState;
import com.weltetia.cleanmvp.engine.HttpGroupUtil;
import com.weltetia.cleanmvp.presenter.BaseInteractor;
import com.weltetia.common.frame.IMyActivity;
import com.weltetia.jdsdk.config.Configuration;
import com.weltetia.jdsdk.network.toolbox.HttpSetting;

public final class VoiceReportInteractor extends BaseInteractor {

	/**
	 * Package-private so ConfigListListener can store the parsed configuration items.
	 */
	VoiceSettingsState model;
	private Context context;

	public VoiceReportInteractor(Context context) {
		this.context = context;
		this.model = new VoiceSettingsState(context);
	}

	public void cancleIO() {
	}

	public void clearState(int state) {

	}

	public boolean isPlaying() {
		// Reports the model's playing flag. setPlaying writes the same flag.
		return model.isPlaying();
	}

	public boolean isVoiceOpen() {
		return model.isVoiceOpen();
	}

	public boolean hasPlayingSetting() {
		return model.hasPlayingSetting();
	}

	public void setPlaying(boolean playing) {
		model.setPlaying(playing);
	}

	public String getPageSource() {
		return model.getPageSource();
	}

	public String getReportTypeName() {
		// 0: ring volume, 1: media volume
		if (model.getVoiceReportControl() == 0) {
			return context.getResources().getString(R.string.voice_report_control_ring);
		} else if (model.getVoiceReportControl() == 1) {
			return context.getResources().getString(R.string.voice_report_control_media);
		}
		// Any control value other than 0 or 1 yields an empty label rather than an exception.
		return "";
	}

	public void loadConfigPage() {
		HttpSetting setting = new HttpSetting();
		setting.setHost(Configuration.getNgwHost());
		setting.setFunctionId("getXDConfigPage");
		setting.setListener(new ConfigListListener(this));
		HttpGroupUtil httpGroupUtil = new HttpGroupUtil();
		// The context must implement IMyActivity, or this cast throws before the request is
		// queued.
		httpGroupUtil.getHttpGroupaAsynPool((IMyActivity) context, null).add(setting);
	}

	public VoiceSettingsState getModel() {
		return model;
	}
}
