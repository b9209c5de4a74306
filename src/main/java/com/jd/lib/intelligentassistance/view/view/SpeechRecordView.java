/*
 * Frame layout for the speech recording control: two ripple rings, a background image, a speech
 * icon and a frequency spectrum view, inflated from view_speech_record. startRecording and
 * stopRecording flip the recording flag and cross-fade between the icon and the spectrum. They
 * pass StartRippleRunnable or StopRippleRunnable, plus a second runnable, to the cross-fade. Every
 * fade and the ripple stagger share animationDuration, 500 ms by default.
 */
package com.jd.lib.intelligentassistance.view.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jd.lib.intelligentassistance.R;
import com.weltetia.common.utils.JDImageUtils;

/**
 * 设置asr的显示
 */
public class SpeechRecordView extends FrameLayout {
    /**
     * 第一层环
     */
    View ringOne;
    /**
     * 第二层环
     */
    View ringTwo;
    /**
     * 动画的播放时间
     */
    int animationDuration = 500;
    /**
     * 正在录音
     */
    boolean recording = false;
    /**
     * 显示声音的频谱插件
     */
    FrequencySpectrumView frequencySpectrum;
    /**
     * 声音图标
     */
    private View speechIcon;
    OnRecordListener listener;
    private SimpleDraweeView speechBg;


    public SpeechRecordView(Context context) {
        super(context);
        initViews();
    }

    public SpeechRecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public SpeechRecordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * 淡入显示指定的view
     */
    void fadeIn(View view, Runnable end) {
        animateFade(view, android.R.anim.fade_in, end);
    }

    /**
     * 两层环依次播放扩散动画
     */
    void startRippleAnimation() {
        // Clearing both rings first means a second call mid-animation restarts the ripples from
        // the beginning.
        ringOne.clearAnimation();
        ringTwo.clearAnimation();
        AnimationSet firstRipple = (AnimationSet) AnimationUtils.loadAnimation(getContext(), R.anim.roundle_bg_rippling);
        // The animation is loaded twice so each ring gets its own Animation instance; two views
        // sharing one instance would share its timing.
        AnimationSet secondRipple = (AnimationSet) AnimationUtils.loadAnimation(getContext(), R.anim.roundle_bg_rippling);
        ringOne.startAnimation(firstRipple);
        // The second ring starts one animationDuration later, so the rings pulse in turn. Its
        // listener is set before that delayed start runs.
        ringTwo.postDelayed(new AnimationStarter(this, secondRipple), animationDuration);
        secondRipple.setAnimationListener(new RecordViewAnimationListener(this));
    }

    /**
     * 停止环的动画
     */
    void stopRippleAnimation() {
        ringOne.clearAnimation();
        ringTwo.clearAnimation();
    }

    public final void setListener(OnRecordListener listener) {
        this.listener = listener;
    }

    private void initViews() {
        inflate(getContext(), R.layout.view_speech_record, this);
        ringOne = findViewById(R.id.viewRoundleBg1);
        ringTwo = findViewById(R.id.viewRoundleBg2);
        speechBg = findViewById(R.id.viewSpeechBg);
        speechIcon=findViewById(R.id.iconSpeech);
        // Each findViewById must resolve in view_speech_record, because these fields are used
        // without null checks.
        frequencySpectrum = findViewById(R.id.viewFrequencySpecturm);
        // Starts with the icon shown and the spectrum hidden; stopRecording passes the icon as the
        // view that appears.
        frequencySpectrum.setVisibility(View.INVISIBLE);
        speechIcon.setVisibility(View.VISIBLE);
    }

    public final void setGradientColors(int[] colors) {
        // Both rings use the same colors in oval drawables, top-to-bottom on the first and
        // left-to-right on the second, so they look different.
        applyGradient(colors, GradientDrawable.Orientation.TOP_BOTTOM, ringOne);
        applyGradient(colors, GradientDrawable.Orientation.LEFT_RIGHT, ringTwo);
    }

    private static void applyGradient(int[] colors, GradientDrawable.Orientation orientation, View target) {
        GradientDrawable gradientDrawable = new GradientDrawable(orientation, colors);
        gradientDrawable.setShape(GradientDrawable.OVAL);
        target.setBackgroundDrawable(gradientDrawable);
    }

    public final void showSpeechImage(String url) {
        JDImageUtils.displayImage(url, speechBg, null, false);
    }

    public final void startRecording() {
        recording = true;
        crossFade(speechIcon, frequencySpectrum, new StartRippleRunnable(this),
                new NoOpRunnable(this));
    }

    public final void stopRecording() {
        recording = false;
        crossFade(frequencySpectrum, speechIcon, new StopRippleRunnable(this),
                new IdleRunnable(this));
    }

    private void crossFade(View disappearView, View appearView, Runnable start, Runnable end) {
        // Visibilities are forced first, so the fade always starts from a shown disappearing view
        // and a hidden appearing one, whatever state an earlier fade left.
        disappearView.setVisibility(VISIBLE);
        appearView.setVisibility(INVISIBLE);
        animateFade(disappearView, android.R.anim.fade_out, new ViewSwapRunnable
                (this, disappearView, appearView, start, end));
    }

    private void animateFade(View view, int anim, Runnable end) {
        Animation animation = AnimationUtils.loadAnimation(getContext(), anim);
        // The duration and linear easing override the loaded resource, so every fade lasts
        // animationDuration.
        animation.setDuration(animationDuration);
        animation.setInterpolator(new LinearInterpolator());
        animation.setAnimationListener(new RunOnAnimationEndListener(this, end));
        view.startAnimation(animation);
    }
    public interface OnRecordListener {
        void onRecordEvent();
    }
}
