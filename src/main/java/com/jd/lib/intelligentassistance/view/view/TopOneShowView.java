/*
 * Draws the weekly top banner in one of two forms: a crown with a flipper that cycles champion
 * lines, or a gift icon with one award text and a right arrow. Building depends on the static
 * screenWidth: when it is zero, the constructor registers a layout listener instead of calling
 * buildViews. Champion lines need both the flipper and a nonzero static layoutCount; before that,
 * addChampions only stores the list in rankChampionList. Both statics are shared by every
 * instance, so a value set once carries over to banners built later.
 */
package com.jd.lib.intelligentassistance.view.view;

import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jd.lib.intelligentassistance.R;
import com.jd.lib.intelligentassistance.model.entity.RankInfo;
import com.jd.lib.intelligentassistance.utils.NicknameTextHelper;
import com.weltetia.jdsdk.utils.DPIUtil;

import java.util.List;

public class TopOneShowView extends RelativeLayout {
    private boolean isGift;
    private String nickname;
    /**
     * Both left margins in buildViews scale with this, and being static, one value serves every
     * banner.
     */
    static int screenWidth;
    /**
     * While this is zero, buildViews hooks a FlipperLayoutListener and addChampions defers; it is
     * also passed to NicknameTextHelper.buildText.
     */
    static int layoutCount = 0;
    TopOneFlipperView animView;
    /**
     * Set only when addChampions has to defer.
     */
    List<RankInfo> rankChampionList;

    private TopOneShowView(Context context) {
        this(context, null);
    }


    public TopOneShowView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The second argument is shown as the gift text; AssistantRankingView passes the week award
     * text here, not a user's name.
     */
    public TopOneShowView(boolean isGift, String nickname, Context context) {
        this(context);
        this.isGift = isGift;
        this.nickname = nickname;
        if (screenWidth != 0) {
            buildViews();
        } else {
            // 宽度未知时等布局完成后再创建子view
            getViewTreeObserver().addOnGlobalLayoutListener(new TopOneLayoutListener(this));
        }
    }

    public TopOneShowView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    final void buildViews() {
        ImageView imageView = new ImageView(getContext());
        LayoutParams params = new LayoutParams(getResources().getDimensionPixelSize(R.dimen.rankListIconWidth), getResources().getDimensionPixelSize(R.dimen.rankListIconWidth));
        // Example: a screenWidth of 1080 gives an icon margin of (int)45.36 = 45 and a content
        // margin of (int)250.56 = 250.
        params.leftMargin = (int) (screenWidth * 0.042f);
        imageView.setLayoutParams(params);
        addView(imageView);
        if (!isGift) {
            imageView.setImageResource(R.drawable.icon_crown);
            imageView.setScaleType(ImageView.ScaleType.CENTER);

            setBackgroundDrawable(getResources().getDrawable(R.drawable.rank_top1_bg));
            animView = new TopOneFlipperView(getContext());
            LayoutParams params1 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            params1.leftMargin = (int) (screenWidth * 0.232f);
            animView.setLayoutParams(params1);
            animView.setInAnimation(getContext(), R.anim.in_animation_bottom);
            animView.setOutAnimation(getContext(), R.anim.out_animation_top);
            addView(animView);
            // The flipper gets a layout listener only while layoutCount is still zero.
            if (layoutCount == 0) {
                animView.getViewTreeObserver().addOnGlobalLayoutListener(new FlipperLayoutListener(this));
            }
        } else {
            setBackgroundDrawable(getResources().getDrawable(R.drawable.rank_top1_gift_bg));
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.top1_gift_icon_breathe);
            // The gift icon also moves down by rankListIconLeftMargin and stays hidden; the
            // runnable posted 100 ms later is handed the icon and the breathe animation.
            params.topMargin = getResources().getDimensionPixelSize(R.dimen.rankListIconLeftMargin);
            imageView.setLayoutParams(params);
            imageView.setVisibility(GONE);
            imageView.setImageResource(R.drawable.top1_gift);
            postDelayed(new GiftIconAnimRunnable(this, imageView, animation), 100);
            TextView textView = new TextView(getContext());
            textView.setSingleLine();
            textView.setTextColor(getResources().getColor(R.color.white));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.rankListNicknameSize));
            LayoutParams params1 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            params1.leftMargin = (int) (screenWidth * 0.232f);
            textView.setLayoutParams(params1);
            textView.setText(nickname);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            addView(textView);
            ImageView arrow = new ImageView(getContext());
            LayoutParams arrowParams = new LayoutParams(getResources().getDimensionPixelSize(R.dimen.rankListArrowWidth), getResources().getDimensionPixelSize(R.dimen.rankListArrowheight));
            arrowParams.addRule(ALIGN_PARENT_RIGHT);
            arrow.setImageResource(R.drawable.top_gift_right_arrow);
            arrowParams.topMargin = getResources().getDimensionPixelSize(R.dimen.rankTop1WriteHeight);
            arrowParams.rightMargin = getResources().getDimensionPixelOffset(R.dimen.rankListArrowWidth);
            arrow.setLayoutParams(arrowParams);
            addView(arrow);
        }
        // Top padding of rankTop1WriteHeight and right padding of 28 dp apply to both forms.
        setPadding(0, getResources().getDimensionPixelSize(R.dimen.rankTop1WriteHeight), DPIUtil.dip2px(28f), 0);
    }

    public final void addChampions(List<RankInfo> rankChampions) {
        if (rankChampions != null) {
            // Lines are added only when the crown flipper exists; a gift banner has no flipper, so
            // its list is just stored.
            if (animView != null && layoutCount != 0) {
                for (RankInfo rankChampion : rankChampions) {
                    TextView textView = new TextView(getContext());
                    textView.setSingleLine();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        textView.setTextColor(getResources().getColor(R.color.rank_top1_text, null));
                    } else {
                        textView.setTextColor(getResources().getColor(R.color.rank_top1_text));
                    }
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.rankListNicknameSize));
                    String header;
                    String rank = rankChampion.getRanking();
                    // A rank "3" nickname carries a suffix after '#': "Tom#abc" becomes the name
                    // "Tom" with the suffix "abc". Without a '#', the line is still added, with
                    // empty text.
                    if ("3".equals(rank)) {
                        String[] nicknamePlus = rankChampion.getNickname().split("#");
                        if (nicknamePlus.length > 1) {
                            header = NicknameTextHelper.getInstance().buildText(nicknamePlus[0], textView.getTextSize(), TextUtils.equals("3", rank) ? nicknamePlus[1] : "", layoutCount);
                        } else {
                            header = "";
                        }
                    } else {
                        // Rank "1" gets the get_top1_text suffix; other ranks get none.
                        header = NicknameTextHelper.getInstance().buildText(rankChampion.getNickname(), textView.getTextSize(), TextUtils.equals("1", rank) ? getResources().getString(R.string.get_top1_text) : "", layoutCount);
                    }
                    textView.setText(header);
                    textView.setGravity(Gravity.CENTER_VERTICAL);
                    animView.addView(textView);
                }
                // A single line stays still and two or more cycle; an empty list adds nothing and
                // stops switching.
                if (rankChampions.size() <= 1) {
                    animView.stopSwitching();
                } else {
                    animView.startSwitching();
                }
            } else {
                // 布局未完成时先保存，稍后再添加
                rankChampionList = rankChampions;
            }
        }
    }

}
