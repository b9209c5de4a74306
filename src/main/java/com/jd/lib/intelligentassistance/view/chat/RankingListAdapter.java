/*
 * Shows a ranking list in a RecyclerView. Each row is inflated from ranking_list_item, striped by
 * position, and filled with the growth value, nickname and rank text of the entry at that
 * position. The first three rows show a medal image in place of the rank number. The list is held
 * by reference, and setData only swaps it without notifying, so the caller must ask for a redraw.
 */
package com.jd.lib.intelligentassistance.view.chat;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jd.lib.intelligentassistance.R;
import com.jd.lib.intelligentassistance.model.entity.RankInfo;
import com.jd.lib.intelligentassistance.view.viewholder.RankingViewHolder;

import java.util.List;

/**
 * 排行榜适配器
 */

public final class RankingListAdapter extends RecyclerView.Adapter<RankingViewHolder> {
    private LayoutInflater inflater;
    private List<RankInfo> rankings;
    public RankingListAdapter(List<RankInfo> rankings, Context context) {
        this.rankings = rankings;
        this.inflater = LayoutInflater.from(context);
    }

    public void setData(List<RankInfo> rankings) {
        this.rankings = rankings;
    }

    @Override
    public RankingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.ranking_list_item, parent, false);
        RankingViewHolder holder = new RankingViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(RankingViewHolder holder, int position) {
        // Even positions are white and odd ones grey: rows 0, 1 and 2 come out white, grey, white.
        if (position % 2 == 0) {
            holder.itemLayout.setBackgroundResource(com.weltetia.common.R.color.c_FFFFFF);
        } else {
            holder.itemLayout.setBackgroundResource(com.weltetia.common.R.color.c_F2F2F2);
        }
        RankInfo rankInfo = rankings.get(position);
        String score = rankInfo.getGrowthVal();
        holder.growthView.setText(score);
        String nickname = rankInfo.getNickname();
        holder.nicknameView.setText(nickname);
        String ranking = rankInfo.getRanking();
        holder.rankView.setText(ranking);
        // Medals follow the row position, not the ranking text. Whatever order the list has, rows
        // 0, 1 and 2 get champion, runner-up and third place.
        switch (position){
            case 0:
                holder.hideRank();
                holder.showLogo(R.drawable.champion);
                break;
            case 1:
                holder.hideRank();
                holder.showLogo(R.drawable.running_up);
                break;
            case 2:
                holder.hideRank();
                holder.showLogo(R.drawable.third_place);
                break;
            default:
                // Holders are recycled, so a holder that showed a medal in a top-three row must
                // hide the logo and show the rank again here; otherwise it would keep the medal
                // further down.
                holder.logoView.setVisibility(View.GONE);
                holder.rankView.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before data arrives, and
        // onBindViewHolder is then never asked for a row.
        return rankings == null ? 0 : rankings.size();
    }
}
