/*
 * Shows a dimmed overlay with a weekly or all-time ranking. A tab pair chooses the mode, a list
 * shows the entries, a self row shows the user's rank and growth value, and a top banner shows
 * weekly champions. setRankInfo stores the result entity and renders both the banner and the list.
 * A tab click flips isWeekRanking, re-renders from that same stored entity, and then tells the
 * host. Clicks on close, level and explain only forward to the host, which is the Context when it
 * implements AssistantRankingHost; otherwise they do nothing.
 */
package com.jd.lib.intelligentassistance.view.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jd.lib.intelligentassistance.R;
import com.jd.lib.intelligentassistance.contract.view.AssistantRankingHost;
import com.jd.lib.intelligentassistance.model.entity.RankInfo;
import com.jd.lib.intelligentassistance.model.entity.RankInfoResultEntity;
import com.jd.lib.intelligentassistance.view.adapter.RankListAdapter;
import com.jd.lib.intelligentassistance.view.adapter.RankListDivider;
import com.weltetia.sdk.utils.DPIUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 排行榜view
 */
public class AssistantRankingView extends RelativeLayout implements View.OnClickListener {
    private View closeView;
    private RelativeLayout topOneContainer;
    private TextView rankingText;
    private TextView nicknameText;
    private TextView growthValueText;
    private TextView watchLevelText;
    private RecyclerView rankingList;
    private TextView weekRankingText;
    private TextView totalRankingText;
    private TextView rankingExplainText;

    private RankListAdapter rankingAdapter;
    /**
     * Starts true, so the week tab is selected and the banner is built on the first render.
     */
    private boolean isWeekRanking = true;
    /**
     * Kept so a tab switch can re-render without new data.
     */
    private RankInfoResultEntity rankInfoResult;
    /**
     * 多于这个宽的屏幕不用换行
     */
    private int minWidthForLongText = 900;
    /**
     * A new instance replaces this on every week render, and the old one is removed from
     * topOneContainer first.
     */
    private TopOneShowView topOneShowView;

    public AssistantRankingView(@NonNull Context context) {
        this(context, null);
    }

    public AssistantRankingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AssistantRankingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // ARGB 0x99000000 is black at alpha 0x99 (153 of 255, about 60%), which dims whatever lies
        // beneath the overlay.
        setBackgroundColor(0x99000000);
        inflate(getContext(), R.layout.assistant_ranking_list_supernatant, this);

        topOneContainer = findViewById(R.id.topOneViewContainer);
        rankingText = findViewById(R.id.ranking);
        nicknameText = findViewById(R.id.nickname);
        growthValueText = findViewById(R.id.growthValue);
        watchLevelText = findViewById(R.id.watchMyLevel);
        closeView = findViewById(R.id.close);
        rankingList = findViewById(R.id.rankingList);
        weekRankingText = findViewById(R.id.weekRanking);
        totalRankingText = findViewById(R.id.totalRanking);
        rankingExplainText = findViewById(R.id.rankingListExplain);
        rankingAdapter = new RankListAdapter(getContext());
        rankingList.setLayoutManager(new LinearLayoutManager(getContext()));
        rankingList.addItemDecoration(new RankListDivider(getContext(), LinearLayoutManager.VERTICAL, getResources().getColor(R.color.rank_list_divider), 0));
        rankingList.setAdapter(rankingAdapter);

        findViewById(R.id.selfRanking).setBackgroundDrawable(getResources().getDrawable(R.drawable.assistant_ranking_list_current_use_ranking_background));
        rankingText.setTextColor(Color.WHITE);
        nicknameText.setTextColor(Color.WHITE);
        growthValueText.setTextColor(Color.WHITE);
        // The cast needs an Activity context; any other Context throws ClassCastException here
        // while the view is being constructed.
        if (DPIUtil.getAppWidth((Activity) getContext()) > minWidthForLongText) {
            watchLevelText.setText(R.string.watchMyLevel);
        } else {
            watchLevelText.setText(R.string.watchMyLevel_short);
        }

        // A clickable root consumes touches that miss its children, so taps on the dimmed area
        // don't reach the views below.
        setClickable(true);
        updateTabs();
        closeView.setOnClickListener(AssistantRankingView.this);
        weekRankingText.setOnClickListener(AssistantRankingView.this);
        totalRankingText.setOnClickListener(AssistantRankingView.this);
        watchLevelText.setOnClickListener(AssistantRankingView.this);
        rankingExplainText.setOnClickListener(AssistantRankingView.this);
    }


    /**
     * Clearing the banner container drops the TopOneShowView, so the next week render builds a
     * fresh one.
     */
    public final void hide() {
        setVisibility(GONE);
        if (topOneContainer != null)
            topOneContainer.removeAllViews();
    }

    public final boolean isWeekRanking() {
        return isWeekRanking;
    }

    /**
     * A null input is stored but nothing is redrawn, so the previous nickname, rank and list stay
     * on screen.
     */
    public final void setRankInfo(RankInfoResultEntity rankInfoResult) {
        this.rankInfoResult = rankInfoResult;
        if (this.rankInfoResult != null) {
            nicknameText.setText(this.rankInfoResult.getNickname());
            renderTopOne();
            renderRankList();
        }
    }

    private void renderTopOne() {
        // The banner exists only in week mode with data; total mode or a null result empties and
        // hides the container.
        if (isWeekRanking && rankInfoResult != null) {
            topOneShowView = new TopOneShowView(rankInfoResult.isWeekRankAward(), rankInfoResult.getWeekRankAwardText(), getContext());
            // A banner from an earlier render gives way to the new one.
            topOneContainer.removeAllViews();
            topOneContainer.addView(topOneShowView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            List<RankInfo> rankChampionList = rankInfoResult.getWeekRankChampionList();
            if (rankChampionList != null) {
                // Iterates a copy from the end and removes by index from the entity's own list, so
                // lower indexes still match the copy. Entries with an empty nickname are dropped
                // from the entity itself: for example, [A, "", B] becomes [A, B].
                List<RankInfo> temp = new ArrayList<>(rankChampionList);
                for (int i = temp.size() - 1; i >= 0; i--) {
                    RankInfo rankInfo = temp.get(i);
                    if (TextUtils.isEmpty(rankInfo.getNickname())) {
                        rankChampionList.remove(i);
                    }
                }
            }
            // If no named champion is left, the freshly added banner is removed again and the
            // container is hidden.
            if (rankChampionList != null && rankChampionList.size() > 0) {
                topOneShowView.addChampions(rankChampionList);
                topOneContainer.setVisibility(VISIBLE);
            } else {
                topOneContainer.removeAllViews();
                topOneContainer.setVisibility(GONE);
            }
            // Only award banners get a click listener; a crown banner has none.
            if (rankInfoResult.isWeekRankAward()) {
                topOneShowView.setOnClickListener(new TopOneClickListener(this));
            }
        } else {
            topOneContainer.removeAllViews();
            topOneContainer.setVisibility(GONE);
        }

    }

    private void renderRankList() {
        if (rankInfoResult != null) {
            // Week mode reads the week rank, week growth value and week list; total mode reads the
            // all-time counterparts.
            if (isWeekRanking) {
                rankingText.setText(rankInfoResult.getWeekRanking());
                growthValueText.setText(rankInfoResult.getWeekGrowthVal());
                rankingAdapter.setData(rankInfoResult.getWeekRankList());
            } else {
                rankingText.setText(rankInfoResult.getRanking());
                growthValueText.setText(rankInfoResult.getGrowthVal());
                rankingAdapter.setData(rankInfoResult.getRankList());
            }
            // Resets the scroll so the new list starts at its first entry rather than at the old
            // offset.
            rankingList.scrollToPosition(0);
        }
    }

    /**
     * Redraws from the data the adapter already holds; rankInfoResult is not read again.
     */
    public final void notifyAdapter() {
        if (rankingAdapter != null) {
            rankingAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == closeView) {
            Context context = getContext();
            if (context instanceof AssistantRankingHost) {
                ((AssistantRankingHost) context).closeRankingList(true);
            }
        }

        if (v == weekRankingText || v == totalRankingText) {
            boolean clickWeek = v == weekRankingText;
            // Clicking the tab that is already selected does nothing: there is no re-render and no
            // host callback.
            if (isWeekRanking != clickWeek) {
                isWeekRanking = clickWeek;
                // Tabs, then banner, then list are updated from the stored result, and the host
                // hears of the change only after the view shows the new mode.
                updateTabs();
                renderTopOne();
                renderRankList();
                Context context = getContext();
                if (context instanceof AssistantRankingHost) {
                    ((AssistantRankingHost) context).onRankingTypeChanged(isWeekRanking);
                }
            }
        }

        if (v == watchLevelText) {
            Context context = getContext();
            if (context instanceof AssistantRankingHost) {
                ((AssistantRankingHost) context).showMyLevel();
            }
        }
        if (v == rankingExplainText) {
            Context context = getContext();
            if (context instanceof AssistantRankingHost) {
                ((AssistantRankingHost) context).showRankingExplain();
            }
        }
    }

    /**
     * The selected tab gets selected state, bold type and the rank_text_select colour; the other
     * tab gets normal type and white. On API 23 and later, the getColor overload with a null theme
     * is used.
     */
    private void updateTabs() {
        weekRankingText.setSelected(isWeekRanking);
        totalRankingText.setSelected(!isWeekRanking);
        weekRankingText.setTypeface(Typeface.defaultFromStyle(isWeekRanking ? Typeface.BOLD : Typeface.NORMAL));
        totalRankingText.setTypeface(Typeface.defaultFromStyle(isWeekRanking ? Typeface.NORMAL : Typeface.BOLD));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            weekRankingText.setTextColor(getResources().getColor(isWeekRanking ? R.color.rank_text_select : android.R.color.white, null));
            totalRankingText.setTextColor(getResources().getColor(!isWeekRanking ? R.color.rank_text_select : android.R.color.white, null));
        } else {
            weekRankingText.setTextColor(getResources().getColor(isWeekRanking ? R.color.rank_text_select : android.R.color.white));
            totalRankingText.setTextColor(getResources().getColor(!isWeekRanking ? R.color.rank_text_select : android.R.color.white));
        }
    }
}
