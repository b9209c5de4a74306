/*
 * Holds a user-sent chat row's content text and timestamp views and exposes small setters for
 * them. The time view is hidden or shown with text, and a recycled row keeps whichever state the
 * last call left. Binding code should therefore call hideTime or showTime on every bind. The
 * content view also takes a long-click listener and a background drawable from the caller.
 */
package com.jd.lib.intelligentassistance.view.viewholder;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jd.lib.intelligentassistance.R;

public final class ChatUserViewHolder extends RecyclerView.ViewHolder {
    private TextView userContentView;
    private TextView timeView;

    public ChatUserViewHolder(View itemView) {
        super(itemView);
        userContentView = itemView.findViewById(R.id.xd_to_user_content);
        timeView = itemView.findViewById(R.id.xd_to_chat_time);
    }

    public void hideTime() {
        timeView.setVisibility(View.GONE);
    }

    public void showTime(String time) {
        timeView.setVisibility(View.VISIBLE);
        timeView.setText(time);
    }

    public void setUserContent(String content) {
        userContentView.setText(content);
    }

    public void setUserContentColor(int color) {
        userContentView.setTextColor(color);
    }

    public void setOnContentLongClickListener(View.OnLongClickListener l) {
        userContentView.setOnLongClickListener(l);
    }

    public void setContentBackground(Drawable drawable) {
        userContentView.setBackgroundDrawable(drawable);
    }
}
