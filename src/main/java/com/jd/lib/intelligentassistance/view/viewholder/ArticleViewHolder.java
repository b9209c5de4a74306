/*
 * Holds an article row's content text, title text and icon image view, found once in the
 * constructor so binding code can set text and start an image load without repeated view lookups.
 * The setters write straight into those views, and loadIcon passes the URL and the icon view to
 * JDImageUtils.displayImage with a null third argument and false.
 */
package com.jd.lib.intelligentassistance.view.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jd.lib.intelligentassistance.R;
import com.weltetia.common.utils.JDImageUtils;

public final class ArticleViewHolder extends RecyclerView.ViewHolder {
    private TextView contentText, titleText;
    private SimpleDraweeView iconView;

    public ArticleViewHolder(View categoryArticleView) {
        super(categoryArticleView);
        contentText = categoryArticleView.findViewById(R
                .id.content);
        titleText = categoryArticleView.findViewById(R.id.title);
        iconView = categoryArticleView.findViewById(R.id
                .icon);
    }

    public void setContent(String content) {
        contentText.setText(content);
    }

    public void setTitle(String title) {
        titleText.setText(title);
    }

    public void loadIcon(String url) {
        JDImageUtils.displayImage(url, iconView, null, false);
    }
}
