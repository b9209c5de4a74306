/*
 * Settings screen for the assistant's voice reports. A switch turns voice on or off, and a radio
 * group chooses between the ring and media options; each change goes to a listener built with this
 * activity. The presenter reloads the settings in onStart, and the VoiceView callbacks below
 * update the switch, the radio buttons and the tip. reportExit logs the presenter's report status
 * as an exit event and finishes; the back path also calls it.
 */
package com.jd.lib.intelligentassistance.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.jd.lib.intelligentassistance.R;
import com.jd.lib.intelligentassistance.mvp.navigator.VoiceReportNavigator;
import com.jd.lib.intelligentassistance.presenter.VoiceSwitchPresenter;
import com.jd.lib.intelligentassistance.view.VoiceView;
import com.weltetia.cleanmvp.presenter.BaseNavigator;
import com.weltetia.cleanmvp.presenter.BasePresenter;
import com.weltetia.cleanmvp.ui.MvpBaseActivity;
import com.weltetia.jdsdk.mta.JDMtaUtils;

public class VoiceReportControlActivity extends MvpBaseActivity<VoiceSwitchPresenter, VoiceReportNavigator> implements VoiceView {

	RadioButton ringRadio;
	RadioButton mediaRadio;
	private ImageView backView;
	private TextView nameText;
	private TextView titleText;
	private TextView tipsText;
	private CheckBox voiceSwitch;
	private RadioGroup controlGroup;

	@Override
	protected BaseNavigator createNavigator() {
		return new VoiceReportNavigator();
	}

	@Override
	protected BasePresenter createPresenter() {
		return new VoiceSwitchPresenter(this);
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		nameText = findViewById(R.id.settingItemName);
		nameText.setText(getResources().getText(R.string.voice_report_control));
		titleText = findViewById(R.id.titleName);
		titleText.setText(getResources().getText(R.string.voice_report_control_title));
		tipsText = findViewById(R.id.tvTips);
		ringRadio = findViewById(R.id.radiobtnRing);
		ringRadio.setText(getResources().getText(R.string.voice_report_control_ring));
		mediaRadio = findViewById(R.id.radiobtnMedia);
		mediaRadio.setText(getResources().getText(R.string.voice_report_control_media));
		controlGroup = findViewById(R.id.radiogroupControl);
		controlGroup.setOnCheckedChangeListener(new VoiceReportRadioListener(this));
		voiceSwitch = findViewById(R.id.voiceBroadcastSwitch);
		voiceSwitch.setOnCheckedChangeListener(new VoiceSwitchListener(this));
		backView = findViewById(R.id.back);
		backView.setOnClickListener(new VoiceReportRetryListener(this));

		setPageId("JDAI_VOICESETTINGS");
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Loading in onStart rather than onCreate refreshes the switch and radio state each time
		// the screen becomes visible again.
		getPresenter().loadSettings();
	}

	@Override
	protected int createLayout() {
		return R.layout.activity_voice_control;
	}

	@Override
	public boolean isRetain() {
		return false;
	}

	@Override
	public void showProgress() {

	}

	@Override
	public void hideProgress() {

	}

	@Override
	public void showToast(String message) {

	}

	@Override
	public final void showReportLevel(int level) {
		if (level == 0) {
			tipsText.setText(getResources().getText(R.string.voice_report_control_ring_tips));
		}
		if (level == 1) {
			tipsText.setText(getResources().getText(R.string.voice_report_control_media_tips));
		}
	}

	@Override
	public final void showVoiceOn() {
		// The radio buttons are enabled only while voice is on; showVoiceOff disables them again.
		// Checking the switch in code also fires VoiceSwitchListener when the state changes.
		voiceSwitch.setChecked(true);
		ringRadio.setEnabled(true);
		mediaRadio.setEnabled(true);
	}

	@Override
	public final void showVoiceOff() {
		voiceSwitch.setChecked(false);
		ringRadio.setEnabled(false);
		mediaRadio.setEnabled(false);
	}

	@Override
	public final void selectRing() {
		// Checking a button inside the RadioGroup in code fires VoiceReportRadioListener, just as
		// a user tap would.
		ringRadio.setChecked(true);
	}

	@Override
	public final void selectMedia() {
		mediaRadio.setChecked(true);
	}

	@Override
	public final void showReportTips(boolean shown) {
		if (shown) {
			tipsText.setVisibility(View.VISIBLE);
		} else {
			// INVISIBLE rather than GONE keeps the tip's space, so the layout does not shift when
			// the tip toggles.
			tipsText.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public void onBackPressed() {
		// The exit event is logged only after the base back handling has run.
		super.onBackPressed();
		reportExit();
	}

	final void reportExit() {
		String pageId = "JDAI_VOICESETTINGS";
		// The report status string, named jsonObject, becomes the extra value of the event
		// "JDAI_VOICESETTINGS_Exit".
		String jsonObject = getPresenter().getReportStatus();
		JDMtaUtils.onClickWithPageId(this, pageId + "_Exit",
				"com.jd.lib.intelligentassistance.view.activity.VoiceReportControlActivity", jsonObject, "", pageId);
		finish();
	}
}
