/*
 * Binds a growth-value chat card from a list of message entities. The first entity supplies the
 * titles and a JSON ext string with level and growth numbers. The second and third supply the
 * labels and tags for the two buttons. Call setMessages and setClickListener before bind, because
 * bind reads both fields. The style and color setters work on the button backgrounds at any time
 * after construction. The seek bar shows progress within the current level, grows in from its left
 * edge when bound, and ignores touches through GrowthSeekBarTouchListener.
 */
package com.jd.lib.intelligentassistance.view.viewholder;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jd.lib.intelligentassistance.R;
import com.jd.lib.intelligentassistance.model.entity.ChatMessageDataEntity;
import com.weltetia.common.utils.JDImageUtils;
import com.weltetia.corelib.utils.Log;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description 功能描述：成长值卡片
 **/

public final class GrowthViewHolder extends RecyclerView.ViewHolder {

    private TextView title1View;

    private SimpleDraweeView titleIcon;

    private TextView currentLvView;

    private TextView currentExpView;

    private TextView nextLvView;

    private TextView nextExpView;

    private SeekBar growthSeekBar;

    private TextView title2View;

    private TextView title3View;

    private Button growthValueButton;

    private Button dailyTaskButton;

    /**
     * bind reads indices 0, 1 and 2, so the list must hold at least three entries; the field is
     * null until setMessages is called.
     */
    private List<ChatMessageDataEntity> messages;

    /**
     * Shared by both buttons; a listener tells them apart by the entity stored as each button's
     * tag.
     */
    private View.OnClickListener clickListener;

    private Context context;

    /**
     * Pixel value of the chat bubble corner dimension, applied to both button backgrounds.
     */
    private float cornerRadius;

    public GrowthViewHolder(Context context, View view) {
        super(view);
        this.context = context;
        cornerRadius = this.context.getResources().getDimension(R.dimen.chatBubbleCornersRadius);

        title1View = view.findViewById(R.id.title1);
        titleIcon = view.findViewById(R.id.titleIcon);

        currentLvView = view.findViewById(R.id.currentLv);
        currentExpView = view.findViewById(R.id.currentExp);

        nextLvView = view.findViewById(R.id.nextLv);
        nextExpView = view.findViewById(R.id.nextExp);

        title2View = view.findViewById(R.id.title2);
        title3View = view.findViewById(R.id.title3);

        growthValueButton = view.findViewById(R.id.growthValueInfo);
        dailyTaskButton = view.findViewById(R.id.doDailyTask);

        growthSeekBar = view.findViewById(R.id.growthValueSeekBar);
        // Makes the bar display-only, since its progress is set from ext in bind.
        growthSeekBar.setOnTouchListener(new GrowthSeekBarTouchListener(this));
    }

    public void bind() {
        title1View.setText(messages.get(0).getTitle1());
        title3View.setText(messages.get(0).getTitle3());
        try {
            // A malformed ext string or any missing key throws JSONException, which skips the rest
            // of this block; the buttons below are still bound.
            JSONObject ext = new JSONObject(messages.get(0).getExt());
            // The label is the level string resource followed directly by the number, so level 3
            // gives that text plus "3".
            currentLvView.setText(context.getResources().getString(R.string.receive_upgrade_award_lv_with_point) + ext.getInt("level"));
            currentExpView.setText(" / " + ext.getInt("lastGrowthVal"));

            nextLvView.setText(context.getResources().getString(R.string.receive_upgrade_award_lv_with_point) + ext.getInt("nextLevel"));
            nextExpView.setText(" / " + ext.getInt("nextGrowthVal"));

            // Both values are relative to lastGrowthVal. For lastGrowthVal 200, nextGrowthVal 500
            // and growthVal 350, max is 300 and progress 150, a half-full bar.
            growthSeekBar.setMax(ext.getInt("nextGrowthVal") - ext.getInt("lastGrowthVal"));
            growthSeekBar.setProgress(ext.getInt("growthVal") - ext.getInt("lastGrowthVal"));

            // Scales only X from 0 to 1, pivoting on the bar's left edge at mid-height, so the bar
            // appears to grow rightward over 1000 ms; fillAfter keeps the full width at the end.
            ScaleAnimation animation = new ScaleAnimation(0.0f, 1.0f, 1.0f, 1.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f);
            animation.setDuration(1000);
            animation.setFillAfter(true);
            // Clears any animation left from an earlier binding of this recycled holder before
            // starting a new one.
            growthSeekBar.clearAnimation();
            growthSeekBar.setAnimation(animation);
            animation.startNow();

            // The number is turned into text so it can be searched for inside title2.
            String bigWord = String.valueOf(ext.getInt("bigWords"));
            // For title2 "you need 150 more" and bigWords 150 the match starts at 9, and
            // characters 9..12 are drawn at 16dp. Without a match the text is shown plain.
            int startIndex = messages.get(0).getTitle2().indexOf(bigWord);
            if (startIndex >= 0) {
                SpannableString snipper = new SpannableString(messages.get(0).getTitle2());
                // The true flag makes 16 a dp size rather than pixels.
                AbsoluteSizeSpan span = new AbsoluteSizeSpan(16, true);
                snipper.setSpan(span, startIndex, startIndex + bigWord.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                this.title2View.setText(snipper);
            } else {
                this.title2View.setText(messages.get(0).getTitle2());
            }

        } catch (JSONException e) {
            // The stack trace prints only when Log.D is set. Views not yet reached keep their text
            // from any earlier binding.
            if (Log.D) {
                e.printStackTrace();
            }
        }

        this.growthValueButton.setText(messages.get(1).getTitle1());
        // The entity is stored as the tag so the shared click listener can read which action was
        // tapped.
        this.growthValueButton.setTag(messages.get(1));
        this.growthValueButton.setOnClickListener(clickListener);

        this.dailyTaskButton.setText(messages.get(2).getTitle1());
        this.dailyTaskButton.setTag(messages.get(2));
        this.dailyTaskButton.setOnClickListener(clickListener);
    }

    public void setGrowthButtonTextColor(int color) {
        this.growthValueButton.setTextColor(color);
    }

    public void setDailyTaskTextColor(int color) {
        this.dailyTaskButton.setTextColor(color);
    }

    /**
     * The layout background must be a GradientDrawable, or the cast throws. It is changed in
     * place, adding a stroke whose width comes from a dimension.
     */
    public void setGrowthButtonStyle(int strokeColor, int pureColor) {
        GradientDrawable drawable = (GradientDrawable) growthValueButton.getBackground();
        drawable.setCornerRadius(cornerRadius);
        drawable.setStroke(itemView.getResources().getDimensionPixelOffset(R.dimen.hollowButtonStrokeWidth), strokeColor);
        drawable.setColor(pureColor);
        drawable.setShape(GradientDrawable.RECTANGLE);
        growthValueButton.setBackgroundDrawable(drawable);
    }

    /**
     * The same as setGrowthButtonStyle but with no stroke; only the fill color changes.
     */
    public void setDailyTaskStyle(int pureColor) {
        GradientDrawable drawable = (GradientDrawable) dailyTaskButton.getBackground();
        drawable.setCornerRadius(cornerRadius);
        drawable.setColor(pureColor);
        drawable.setShape(GradientDrawable.RECTANGLE);
        dailyTaskButton.setBackgroundDrawable(drawable);
    }

    /**
     * A null or empty url skips loading, so the icon keeps whatever image it already shows.
     */
    public void loadTitleIcon(String url) {
        if (!TextUtils.isEmpty(url)) {
            JDImageUtils.displayImage(url, titleIcon, null, false);
        }
    }

    public void setMessages(List<ChatMessageDataEntity> messages) {
        this.messages = messages;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

}
