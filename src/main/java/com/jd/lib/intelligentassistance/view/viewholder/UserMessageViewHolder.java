/*
 * Holds the view for a message sent by the user: a text bubble and a waiting bar. The caller sets
 * the text, color, background and long-click handler through the setters. It can also reach the
 * text view and waiting bar directly to show a loading state or change other properties.
 */
package com.jd.lib.intelligentassistance.view.viewholder;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jd.lib.intelligentassistance.R;
import com.jd.lib.intelligentassistance.view.view.WaitingBar;

public final class UserMessageViewHolder extends RecyclerView.ViewHolder {

    /**
     * Not started here, unlike in WaitingBarViewHolder; the caller controls it through
     * getLoadingBar.
     */
    private WaitingBar loadingBar;
    private TextView contentView;

    public UserMessageViewHolder(View view) {
        super(view);
        contentView = view.findViewById(R.id.xd_from_user_content);
        loadingBar = view.findViewById(R.id.xd_load_waitbar);
    }

    public TextView getContentView() {
        return contentView;
    }

    public void setContent(String content) {
        contentView.setText(content);
    }

    public WaitingBar getLoadingBar() {
        return loadingBar;
    }

    public void setContentTextColor(int color) {
        contentView.setTextColor(color);
    }

    public void setContentLongClickListener(View.OnLongClickListener onLongClickListener) {
        contentView.setOnLongClickListener(onLongClickListener);
    }

    public void setContentBackground(Drawable drawable) {
        contentView.setBackgroundDrawable(drawable);
    }

}
