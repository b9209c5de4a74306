/*
 * Binds a list of ware entries to rows that each show an image with rounded corners, a mark when
 * the entry's isUsed value is "1", and spacer views chosen by the row's place in the list. The row
 * whose index equals selectedPosition also gets a coloured border. setSelectedPosition and
 * setWares only store their argument and do not notify the adapter, so callers must request a
 * refresh themselves.
 */
package com.jd.lib.intelligentassistance.view.chat;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.RoundingParams;
import com.jd.lib.intelligentassistance.R;
import com.jd.lib.intelligentassistance.model.entity.WareEntity;
import com.jd.lib.intelligentassistance.view.viewholder.ChatBackgroundViewHolder;
import com.weltetia.common.utils.JDImageUtils;

import java.util.List;

/**
 * 气泡样式适配器
 */

public final class ChatBubbleAdapter extends RecyclerView.Adapter<ChatBackgroundViewHolder>{
    private List<WareEntity> wares;
    /**
     * Compared against each bound position; a value outside 0..getItemCount()-1 matches no row, so
     * no border is drawn.
     */
    private int selectedPosition=0;
    Context context;

    public ChatBubbleAdapter(Context context,List<WareEntity> wares,int selected){
        this.context=context;
        this.wares=wares;
        this.selectedPosition =selected;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }


    public void setWares(List<WareEntity> wares) {
        this.wares = wares;
    }
    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never reached with a null list.
        return wares!=null?wares.size():0;
    }



    @Override
    public void onBindViewHolder(ChatBackgroundViewHolder holder, int position) {
        ChatBackgroundViewHolder rvHolder=(ChatBackgroundViewHolder)holder;
        // Only row 0 shows the leading margin and every other row shows the between-items margin,
        // so spacing appears once at the start and once between each pair of rows.
        if (position == 0) {
            rvHolder.firstItemMargin.setVisibility(View.VISIBLE);
            rvHolder.notFirstItemMargin.setVisibility(View.GONE);
        } else {
            rvHolder.firstItemMargin.setVisibility(View.GONE);
            rvHolder.notFirstItemMargin.setVisibility(View.VISIBLE);
        }
        // With a single item, row 0 shows both the leading and the trailing margin.
        if (position == this.getItemCount() - 1) {
            rvHolder.endItemMargin.setVisibility(View.VISIBLE);
        } else {
            rvHolder.endItemMargin.setVisibility(View.GONE);
        }

        WareEntity entity=wares.get(position);
        // Only the exact string "1" shows the mark; both branches set visibility because a
        // recycled holder may still show the previous entry's mark.
        if(entity.getIsUsed().equals("1")){
            rvHolder.selectMark.setVisibility(View.VISIBLE);
        }else{
            rvHolder.selectMark.setVisibility(View.GONE);
        }
        JDImageUtils.displayImage(entity.getImage2(),rvHolder.backgroundImage);
        // The tag is reset on every bind so a recycled image view carries its current position,
        // not the one it was first bound with.
        rvHolder.backgroundImage.setTag(position);
        rvHolder.backgroundImage.setOnClickListener(new ItemClickListener(this));

        GenericDraweeHierarchy hierarchy = rvHolder.backgroundImage.getHierarchy();
        // A new RoundingParams on each bind gives unselected rows the corner radius with no
        // border, replacing any border left from an earlier bind of the same holder.
        RoundingParams params = RoundingParams.fromCornersRadius(context.getResources().getDimension(R.dimen.chatBackgroundListItemCornersRadius));
        if (position == selectedPosition) {
            int px=context.getResources().getDimensionPixelOffset(R.dimen.chatBackgroundListItemFrameWidth);
            // An odd border width is raised to the next even number: 3 px becomes 4, while 4 stays
            // 4.
            if (px % 2 != 0) {
                ++px;
            }
            params.setBorder(ContextCompat.getColor(context,R.color.chatBackgroundListItemFrame),px);
        }
        hierarchy.setRoundingParams(params);
    }
    @Override
    public ChatBackgroundViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the layout params on the XML root are not resolved against
        // the RecyclerView.
        View itemView = LayoutInflater.from(context).inflate(R.layout.chat_background_list_item, null);
        return new ChatBackgroundViewHolder(itemView);
    }


}
