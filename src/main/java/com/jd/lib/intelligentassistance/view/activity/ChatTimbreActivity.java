/*
 * A voice-timbre picker. It reads the current tone id and a JSON list of tones from the launching
 * intent, then lists the tones in a RecyclerView through TimbreAdapter, with the current tone
 * preselected. Audition start and stop are passed to the presenter's speak and stopSpeaking calls
 * and logged to MTA. The speech callback registered in onCreate clears the adapter's playing
 * marker when synthesis ends. Leaving the page always stops speech first and then applies a tone.
 * The back key and finishWithSelection reapply the tone from the intent, while
 * finishWithPlayingTone applies playingToneId.
 */
package com.jd.lib.intelligentassistance.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.ImageView;

import com.jd.framework.json.JDJSON;
import com.jd.lib.intelligentassistance.R;
import com.jd.lib.intelligentassistance.model.entity.ChatTimbreEntity;
import com.jd.lib.intelligentassistance.mvp.navigator.ChatTimbreNavigator;
import com.jd.lib.intelligentassistance.presenter.ChatTimbrePresenter;
import com.jd.lib.intelligentassistance.view.SourceView;
import com.jd.lib.intelligentassistance.view.chat.ItemDivider;
import com.jd.lib.intelligentassistance.view.chat.TimbreAdapter;
import com.jd.wireless.sdk.intelligent.assistant.IntelligentAssistanceCallBack;
import com.weltetia.cleanmvp.presenter.BaseNavigator;
import com.weltetia.cleanmvp.presenter.BasePresenter;
import com.weltetia.cleanmvp.ui.MvpBaseActivity;
import com.weltetia.corelib.utils.Log;
import com.weltetia.jdsdk.mta.JDMtaUtils;
import com.weltetia.jdsdk.widget.ToastUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JDAI_CHANGEVOICE-聊天音色
 */
public class ChatTimbreActivity extends MvpBaseActivity<ChatTimbrePresenter, ChatTimbreNavigator> implements SourceView, IntelligentAssistanceCallBack {
    private ImageView backButton;
    Button saveButton;
    private RecyclerView timbreView;
    /**
     * 当前选择的音色id
     */
    String selectedToneId;
    /**
     * Package-private and assigned nowhere in this class. finishWithPlayingTone passes it to
     * applyTone.
     */
    String playingToneId;
    private TimbreAdapter adapter;
    private TimbreAdapter.OnTimbreSelectListener selectListener;
    /**
     * Stays null when the timbreList extra fails to parse as JSON. initViews and the callback
     * registration run only when it is non-null.
     */
    List<ChatTimbreEntity> tones;

    @Override
    protected BaseNavigator createNavigator() {
        return new ChatTimbreNavigator();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Both base-class flags are set before super.onCreate, so they already hold these values
        // when the base activity's onCreate runs.
        statusBarTransparentEnable = false;
        statusBarTintEnable = false;
        super.onCreate(savedInstanceState);
        setPageId("JDAI_CHANGEVOICE");
        // The red-dot update is requested on every entry, before the intent is checked, so it runs
        // even when no list is shown.
        getPresenter().modifyTipRedDot();
        //拿到从上个页面传回的音色数据和当前的音色
        Intent intent = getIntent();
        // With no intent, the page stays up with no views bound and no speech callback registered.
        if (intent == null) {
            return;
        }
        selectedToneId = intent.getStringExtra("selectId");
        //parse音色集合
        try {
            // The timbreList extra must be a JSON object whose "tones" field holds an array.
            // JDJSON turns that array into ChatTimbreEntity items.
            JSONObject timbreJson = new JSONObject(intent.getStringExtra("timbreList"));
            tones = JDJSON.parseArray(timbreJson.getString("tones"), ChatTimbreEntity.class);
        } catch (JSONException e) {
            if (Log.D) {
                e.printStackTrace();
            }
        }

        if (tones != null) {
            initViews();
            // Registering here lets speechSynthesisStop reset the adapter. It happens after
            // initViews, so the adapter field is already set when a callback arrives.
            getPresenter().registerCallBack(this);
        }
    }

    @Override
    protected int createLayout() {
        return R.layout.activity_chat_timbre;
    }

    @Override
    protected BasePresenter createPresenter() {
        return new ChatTimbrePresenter(this);
    }

    /**
     * 页面控件初始化，添加点击监听
     */
    private void initViews() {
        backButton = findViewById(R.id.back);
        saveButton = findViewById(R.id.save);
        timbreView = findViewById(R.id.timbreRecyclerView);
        selectListener = new ChatTimbreSelectListener(this);
        //音色展示的list
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        timbreView.setLayoutManager(layoutManager);
        ItemDivider divider = new ItemDivider(this, getResources().getDimensionPixelSize(R.dimen.chat_timbre_divider_height), ContextCompat.getColor(this, com.weltetia.common.R.color.c_E0E0E0), getResources().getDimensionPixelSize(R.dimen.chat_timbre_divider_margin_left));
        timbreView.addItemDecoration(divider);

        adapter = new TimbreAdapter(this, tones);
        adapter.setOnTimbreSelectListener(selectListener);

        //判断当前音色位置
        adapter.setSelectedPosition(0);
        // Position 0 is the default. The loop below then moves the selection to the last tone
        // whose id equals selectedToneId, because it never breaks. For ids [a, b, c] with
        // selectedToneId "b", position 1 is selected. If there is no match, position 0 stays
        // selected.
        saveButton.setEnabled(false);

        for (int index = 0; index < tones.size(); index++) {
            if (selectedToneId.equals(tones.get(index).getToneId())) {
                adapter.setSelectedPosition(index);
            }
        }
        // The adapter is attached only after its selected position is set, so the first bind
        // already shows the right row.
        timbreView.setAdapter(adapter);

        backButton.setOnClickListener(new ChatTimbreBackListener(this));
        saveButton.setOnClickListener(new ChatTimbreConfirmListener(this));
    }

    @Override
    public void initComplete(byte macFlag) {
    }

    /**
     * 监听安卓返回操作
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back reapplies the original tone and finishes. The key is still passed on to
        // super.onKeyDown afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishWithSelection();
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * 终止当前选择，回到原始音色
     */
    public final void finishWithSelection() {
        // Speech stops before the tone is applied. The tone applied is selectedToneId as read from
        // the intent, so any tone tried out on this page is dropped.
        getPresenter().stopSpeaking();
        applyTone(selectedToneId);
        finish();
    }

    @Override
    public void phoneticRecognitionStart() {
    }

    @Override
    public void phoneticRecognitionResult(String text, boolean isFinish) {
    }

    @Override
    public void recognitionError(byte errorCode) {
    }

    @Override
    public void speakStop() {
    }

    @Override
    public void changVolum(byte level) {
    }

    @Override
    public void speechSynthesisStop(int ttsControlId) {
        // Any synthesis end clears the playing marker and rebinds every row. The ttsControlId
        // argument is not checked.
        adapter.clearPlaying();
        adapter.notifyDataSetChanged();
    }

    /**
     * 点击试听按钮执行的操作，请求音色合成
     *
     * @param toneId 音色Id
     * @param text   语音合成文本
     */
    @Override
    public final void startAudition(String toneId, String text) {
        // Only the text reaches the presenter. toneId is used only in the MTA label, as toneId_
        // followed by the start string.
        getPresenter().speak(text);
        JDMtaUtils.onClickWithPageId(this, "JDAI_CHANGEVOICE_Audition", ChatTimbreActivity.class.getName(),
                toneId + "_" + getResources().getString(R.string.chat_timbre_start), "JDAI_CHANGEVOICE");
    }

    /**
     * 点击暂停按钮执行的操作，停止当前音色播放
     *
     * @param toneId 音色Id
     */
    @Override
    public final void stopAudition(String toneId) {
        // Stops whatever is being spoken, whichever toneId is passed.
        getPresenter().stopSpeaking();
        // Same event id as startAudition, with the stop string after the underscore, so start and
        // stop can be told apart by label.
        JDMtaUtils.onClickWithPageId(this, "JDAI_CHANGEVOICE_Audition", ChatTimbreActivity.class.getName(),
                toneId + "_" + getResources().getString(R.string.chat_timbre_stop), "JDAI_CHANGEVOICE");
    }


    @Override
    public final void applyTone(String toneId) {
        getPresenter().applyTone(toneId);
    }

    @Override
    public final void showNetworkFailure() {
        ToastUtils.showToast(ChatTimbreActivity.this, getResources().getString(R.string.network_failed));
    }

    @Override
    public final void finishWithPlayingTone() {
        // Same order as finishWithSelection (stop, apply, finish), but it applies playingToneId
        // instead of the tone from the intent.
        getPresenter().stopSpeaking();
        applyTone(playingToneId);
        finish();
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public boolean isRetain() {
        return false;
    }
}
