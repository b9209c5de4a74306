/*
 * Exposes a ranking row's views as public fields found once in the constructor. hideRank removes
 * the rank number, and showLogo shows an image resource in the logo view. Neither change is undone
 * here, so binding code must restore visibility on recycled rows that should show their rank
 * again.
 */
package com.jd.lib.intelligentassistance.view.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jd.lib.intelligentassistance.R;

public final class RankingViewHolder extends RecyclerView.ViewHolder {
    public View itemLayout;
    public TextView rankView;
    public TextView nicknameView;
    public TextView growthView;
    public ImageView logoView;

    public RankingViewHolder(View view) {
        super(view);
        rankView = view.findViewById(R.id.ranking);
        nicknameView = view.findViewById(R.id.nickname);
        growthView = view.findViewById(R.id.growthValue);
        logoView = view.findViewById(R.id.topThreeLogo);
        itemLayout = view.findViewById(R.id.itemLayout);
    }

    public void hideRank() {
        rankView.setVisibility(View.GONE);
    }

    public void showLogo(int resId) {
        logoView.setVisibility(View.VISIBLE);
        logoView.setImageResource(resId);
    }
}
