/*
 * Lays out and loads the image of one riddle chat message. bind reads pictureType from the
 * message's ext. A missing ext, type 0, unknown types, and types 1 and 2 without a positive width
 * and height all get a fixed square template. Types 1 and 2 with a size get an image sized from
 * that size, clamped in aspect and length, with rounded corners and a focus crop on a transparent
 * background. bind then sets an auto-playing Fresco controller, wires a GuessRiddleClickListener
 * and loads the image from title2. setPosition and setListener supply what that listener reads
 * when clicked.
 */
package com.jd.lib.intelligentassistance.view.viewholder;

import android.graphics.Color;
import android.graphics.PointF;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jd.lib.intelligentassistance.R;
import com.jd.lib.intelligentassistance.model.entity.ChatMessageDataEntity;
import com.jd.lib.intelligentassistance.view.listener.ChatItemCallback;
import com.weltetia.common.utils.JDImageUtils;

/*
* 猜谜面view holder
* */
public final class GuessRiddleViewHolder extends RecyclerView.ViewHolder {
    private SimpleDraweeView imageView;
    /**
     * Package-visible so GuessRiddleClickListener can read it at click time. Set through
     * setPosition.
     */
    int position;
    private RelativeLayout background;

    /**
     * Package-visible for the same reason, and set through setListener.
     */
    ChatItemCallback clickListener;
    /**
     * Length bounds for sized mode, read in pixels from dimension resources. The ext width and
     * height are compared against them directly.
     */
    private int maxSize;
    private int minSize;
    /**
     * In sized mode, width over height is clamped to between 1 / 2.5 = 0.4 and 2.5. The same
     * factor caps the long side when the short side has been raised to minSize.
     */
    private float aspectRatio = 2.5f;

    public GuessRiddleViewHolder(View itemView) {
        super(itemView);

        // getDimension returns pixels as a float, and the cast truncates toward zero.
        maxSize = (int) itemView.getResources().getDimension(R.dimen.GuessRiddleMaxItemWidthOrHeight);
        minSize = (int) itemView.getResources().getDimension(R.dimen.GuessRiddleMinItemWidthOrHeight);
        background = itemView.findViewById(R.id.guessRiddleBackground);
        imageView = itemView.findViewById(R.id.guessRiddleIcon);

    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setListener(ChatItemCallback clickListener) {
        this.clickListener = clickListener;
    }

    public void bind(ChatMessageDataEntity chatMessageDataEntity) {
        // The listener is built here but attached only after the layout and the controller are in
        // place.
        GuessRiddleClickListener clickListener = new GuessRiddleClickListener(this, chatMessageDataEntity);

        // A message without ext goes to the template block at the end.
        if (chatMessageDataEntity.getExt() != null) {
            // pictureType: 0 普通模板, 1/2 按图片实际宽高显示
            switch (chatMessageDataEntity.getExt().getIntValue("pictureType")) {
                case 0:
                    // Template layout: a square background of
                    // intelligentAssistanceGuessRiddleItemHeight with left and bottom margins, and
                    // the image centred at a GuessRiddleImageHeight square. Three other branches
                    // below apply the same layout.
                    RelativeLayout.LayoutParams backgroundParams = new RelativeLayout.LayoutParams((int) itemView.getResources().getDimension(R.dimen.intelligentAssistanceGuessRiddleItemHeight),
                            (int) itemView.getResources().getDimension(R.dimen.intelligentAssistanceGuessRiddleItemHeight));
                    backgroundParams.setMargins((int) itemView.getResources().getDimension(R.dimen.intelligentAssistanceCouponsItemMarginLeftAndRight), 0, 0,
                            (int) itemView.getResources().getDimension(R.dimen.intelligentAssistanceCouponsItemPaddingBottom));
                    background.setLayoutParams(backgroundParams);
                    background.setBackgroundResource(R.drawable.intelligent_assistan_guess_riddle_template_background);
                    RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams((int) itemView.getResources().getDimension(R.dimen.GuessRiddleImageHeight),
                            (int) itemView.getResources().getDimension(R.dimen.GuessRiddleImageHeight));
                    imageParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    imageView.setLayoutParams(imageParams);
                    break;
                case 1:
                case 2:
                    int width = chatMessageDataEntity.getExt().getIntValue("width");
                    int height = chatMessageDataEntity.getExt().getIntValue("height");
                    // If either value is zero or negative, the else branch applies the template
                    // layout.
                    if (width > 0 && height > 0) {
                        // For example, 1000 by 50 gives 20, which is clamped to 2.5, and 60 by 300
                        // gives 0.2, which is raised to 0.4.
                        float ratio = (float) width / height;
                        if (ratio > aspectRatio) {
                            ratio = aspectRatio;
                        }
                        if (ratio < 1 / aspectRatio) {
                            ratio = 1 / aspectRatio;
                        }
                        PointF pointF;
                        // Portrait branch, traced with minSize 100 and maxSize 300. For 60 by 300
                        // at ratio 0.4, the width is raised to 100 and the height capped at 250.
                        // For 400 by 800 at ratio 0.5, the height is capped at 300 and the width
                        // becomes 150.
                        if (ratio < 1) {
                            if (width < minSize) {
                                width = minSize;
                                if (height > (width * aspectRatio)) {
                                    height = (int) (width * aspectRatio);
                                }
                            } else {
                                if (height > maxSize) {
                                    height = maxSize;
                                }
                                width = (int) (height * ratio);
                            }
                            pointF = new PointF(width / 2, 0);
                        } else {
                            if (height < minSize) {
                                height = minSize;
                                if (width > (height * aspectRatio)) {
                                    width = (int) (height * aspectRatio);
                                }
                            } else {
                                if (width > maxSize) {
                                    width = maxSize;
                                }
                                height = (int) (width / ratio);
                            }
                            pointF = new PointF(0, height / 2);
                        }
                        // The background wraps the sized image. Its margins match the template,
                        // and its colour is transparent instead of the template drawable.
                        RelativeLayout.LayoutParams backgroundParams2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT
                                , RelativeLayout.LayoutParams.WRAP_CONTENT);
                        backgroundParams2.setMargins((int) itemView.getResources().getDimension(R.dimen.intelligentAssistanceCouponsItemMarginLeftAndRight), 0, 0,
                                (int) itemView.getResources().getDimension(R.dimen.intelligentAssistanceCouponsItemPaddingBottom));
                        background.setLayoutParams(backgroundParams2);

                        background.setBackgroundColor(Color.TRANSPARENT);
                        RelativeLayout.LayoutParams imageParams2 = new RelativeLayout.LayoutParams(width, height);
                        // A fresh hierarchy is built on each sized bind, with corner radius from
                        // configItemIntervalRowHeight, a FOCUS_CROP around pointF and the clamped
                        // ratio as the desired aspect. Only this branch sets a hierarchy; the
                        // template branches leave the view's current one in place.
                        GenericDraweeHierarchyBuilder builder = GenericDraweeHierarchyBuilder.newInstance(itemView.getResources());
                        GenericDraweeHierarchy hierarchy = builder
                                .setRoundingParams(RoundingParams.fromCornersRadius(itemView.getResources().getDimension(R.dimen.configItemIntervalRowHeight)))
                                .setActualImageScaleType(ScalingUtils.ScaleType.FOCUS_CROP)
                                .setActualImageFocusPoint(pointF)
                                .setDesiredAspectRatio(ratio)
                                .build();
                        imageParams2.addRule(RelativeLayout.CENTER_IN_PARENT);
                        imageView.setLayoutParams(imageParams2);
                        imageView.setHierarchy(hierarchy);

                    } else {
                        RelativeLayout.LayoutParams backgroundParams1 = new RelativeLayout.LayoutParams((int) itemView.getResources().getDimension(R.dimen.intelligentAssistanceGuessRiddleItemHeight),
                                (int) itemView.getResources().getDimension(R.dimen.intelligentAssistanceGuessRiddleItemHeight));
                        backgroundParams1.setMargins((int) itemView.getResources().getDimension(R.dimen.intelligentAssistanceCouponsItemMarginLeftAndRight), 0, 0,
                                (int) itemView.getResources().getDimension(R.dimen.intelligentAssistanceCouponsItemPaddingBottom));
                        background.setLayoutParams(backgroundParams1);

                        background.setBackgroundResource(R.drawable.intelligent_assistan_guess_riddle_template_background);
                        RelativeLayout.LayoutParams imageParams1 = new RelativeLayout.LayoutParams((int) itemView.getResources().getDimension(R.dimen.GuessRiddleImageHeight),
                                (int) itemView.getResources().getDimension(R.dimen.GuessRiddleImageHeight));
                        imageParams1.addRule(RelativeLayout.CENTER_IN_PARENT);
                        imageView.setLayoutParams(imageParams1);
                    }


                    break;
                default:
                    RelativeLayout.LayoutParams backgroundParams3 = new RelativeLayout.LayoutParams((int) itemView.getResources().getDimension(R.dimen.intelligentAssistanceGuessRiddleItemHeight),
                            (int) itemView.getResources().getDimension(R.dimen.intelligentAssistanceGuessRiddleItemHeight));
                    backgroundParams3.setMargins((int) itemView.getResources().getDimension(R.dimen.intelligentAssistanceCouponsItemMarginLeftAndRight), 0, 0,
                            (int) itemView.getResources().getDimension(R.dimen.intelligentAssistanceCouponsItemPaddingBottom));
                    background.setLayoutParams(backgroundParams3);
                    background.setBackgroundResource(R.drawable.intelligent_assistan_guess_riddle_template_background);
                    RelativeLayout.LayoutParams imageParams3 = new RelativeLayout.LayoutParams((int) itemView.getResources().getDimension(R.dimen.GuessRiddleImageHeight),
                            (int) itemView.getResources().getDimension(R.dimen.GuessRiddleImageHeight));
                    imageParams3.addRule(RelativeLayout.CENTER_IN_PARENT);
                    imageView.setLayoutParams(imageParams3);
                    break;
            }
        } else {
            RelativeLayout.LayoutParams backgroundParams4 = new RelativeLayout.LayoutParams((int) itemView.getResources().getDimension(R.dimen.intelligentAssistanceGuessRiddleItemHeight),
                    (int) itemView.getResources().getDimension(R.dimen.intelligentAssistanceGuessRiddleItemHeight));
            backgroundParams4.setMargins((int) itemView.getResources().getDimension(R.dimen.intelligentAssistanceCouponsItemMarginLeftAndRight), 0, 0,
                    (int) itemView.getResources().getDimension(R.dimen.intelligentAssistanceCouponsItemPaddingBottom));
            background.setLayoutParams(backgroundParams4);

            background.setBackgroundResource(R.drawable.intelligent_assistan_guess_riddle_template_background);
            RelativeLayout.LayoutParams imageParams4 = new RelativeLayout.LayoutParams((int) itemView.getResources().getDimension(R.dimen.GuessRiddleImageHeight),
                    (int) itemView.getResources().getDimension(R.dimen.GuessRiddleImageHeight));
            imageParams4.addRule(RelativeLayout.CENTER_IN_PARENT);
            imageView.setLayoutParams(imageParams4);
        }

        // Animation autoplay is on, so animated images play once loaded. The controller is set
        // before the image is requested.
        PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder()
                .setAutoPlayAnimations(true);
        AbstractDraweeController controller = controllerBuilder.build();
        imageView.setController(controller);

        imageView.setOnClickListener(clickListener);
        // The image source is the message's title2 value, not its icon list.
        JDImageUtils.displayImage(chatMessageDataEntity.getTitle2(), imageView);

    }
}
