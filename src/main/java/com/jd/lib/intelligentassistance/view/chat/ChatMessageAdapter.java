/*
 * Feeds a RecyclerView of chat messages: each ChatMessageEntity's template id becomes the row's
 * view type, onCreateViewHolder inflates one layout and holder per type, and onBindViewHolder
 * fills that holder from the entity's template list, using the colors and icon URLs set beforehand
 * through the setters. An optional header view takes adapter position 0 and moves every message
 * one row down, so getItemViewType, getItemCount and binding all convert between adapter positions
 * and list indexes. The message list is shared with the caller and is changed here as well:
 * binding clears buyPoint flags once an exposure has been reported, and one click path removes a
 * message. Clicks come back through onClick and onChatItemClick, which send analytics events and
 * then call handleAction, which passes the entity's action on to the ChatActionHandler.
 */
package com.jd.lib.intelligentassistance.view.chat;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jd.lib.intelligentassistance.R;
import com.jd.lib.intelligentassistance.model.entity.ChatMessageDataEntity;
import com.jd.lib.intelligentassistance.model.entity.ChatMessageEntity;
import com.jd.lib.intelligentassistance.view.ChatActionHandler;
import com.jd.lib.intelligentassistance.view.listener.ChatItemCallback;
import com.jd.lib.intelligentassistance.view.viewholder.BannerViewHolder;
import com.jd.lib.intelligentassistance.view.viewholder.ChannelDirectViewHolder;
import com.jd.lib.intelligentassistance.view.viewholder.ChatUserViewHolder;
import com.jd.lib.intelligentassistance.view.viewholder.CouponsViewHolder;
import com.jd.lib.intelligentassistance.view.viewholder.DailyTasksViewHolder;
import com.jd.lib.intelligentassistance.view.viewholder.DailyTasksViewHolder2;
import com.jd.lib.intelligentassistance.view.viewholder.EvaluateViewHolder;
import com.jd.lib.intelligentassistance.view.viewholder.GoodsListViewHolder;
import com.jd.lib.intelligentassistance.view.viewholder.GrowthViewHolder;
import com.jd.lib.intelligentassistance.view.viewholder.GuessPriceViewHolder;
import com.jd.lib.intelligentassistance.view.viewholder.GuessRiddleViewHolder;
import com.jd.lib.intelligentassistance.view.viewholder.HelpTableViewHolder;
import com.jd.lib.intelligentassistance.view.viewholder.OrderLayoutViewHolder;
import com.jd.lib.intelligentassistance.view.viewholder.OrderTraceViewHolder;
import com.jd.lib.intelligentassistance.view.viewholder.PlaceholderViewHolder;
import com.jd.lib.intelligentassistance.view.viewholder.PreferentialActivitiesViewHolder;
import com.jd.lib.intelligentassistance.view.viewholder.RecommendListViewHolder;
import com.jd.lib.intelligentassistance.view.viewholder.RecommendViewHolder;
import com.jd.lib.intelligentassistance.view.viewholder.RewardViewHolder;
import com.jd.lib.intelligentassistance.view.viewholder.SeeMoreViewHolder;
import com.jd.lib.intelligentassistance.view.viewholder.UserMessageViewHolder;
import com.jd.lib.intelligentassistance.view.viewholder.WaitingBarViewHolder;
import com.jd.lib.intelligentassistance.view.viewholder.WelcomeViewHolder;
import com.jd.lib.intelligentassistance.view.view.WaitingBar;
import com.weltetia.common.utils.JDImageUtils;
import com.weltetia.corelib.utils.Log;
import com.weltetia.jdsdk.mta.JDMtaUtils;
import com.weltetia.jdsdk.utils.DPIUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * 聊天消息
 * */
public final class ChatMessageAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements View.OnClickListener, ChatItemCallback {
    /**
     * The constructor replaces this with the caller's list and keeps it by reference. Changes the
     * caller makes need a notify call before RecyclerView sees them, and changes made here
     * (buyPoint flags, a row removed in onChatItemClick) are visible to the caller.
     */
    private List<ChatMessageEntity> messages = new ArrayList<>();
    /**
     * Built from the handler-derived context. bindOrderList and the type 6 case use it to inflate
     * rows with a null root, while onCreateViewHolder inflates from the parent's context instead.
     */
    private final LayoutInflater inflater;
    /**
     * Set only when the action handler is itself a Context. It is used for the bubble corner
     * dimension, layout managers, text appearance spans, image dimensions and every analytics
     * call.
     */
    private Context context;

    /**
     * Receives every user action and most tracking calls that come from the rows and from
     * handleAction.
     */
    ChatActionHandler actionHandler;

    /**
     * Colors of the left-to-right gradient behind the type 0 bubble. While this is null, that
     * bubble keeps whatever background its layout gives it.
     */
    private int[] gradientColors;
    /**
     * Eight values in GradientDrawable order: top-left, top-right, bottom-right and bottom-left,
     * each as an x then y radius. The zero first pair gives a square top-left corner, used for
     * type 2 bubbles.
     */
    private float[] leftCornerRadii;
    /**
     * Same order as leftCornerRadii, but the zero second pair squares the top-right corner. Used
     * for the type 0 gradient bubble.
     */
    private float[] rightCornerRadii;
    /**
     * Most goods shown in a type 9 preview. Each type 9 bind replaces it with the handler's page
     * size when that size is non-zero, and the value stays for later binds of any message.
     */
    private int maxPreviewItems = 8;
    private int buttonTextColor;
    private int titleColor = Color.WHITE;
    /**
     * A value of 0 makes the type 2 case skip its custom bubble background, leaving the layout's
     * own background in place.
     */
    private int bubbleColor = Color.WHITE;
    private int buttonColor;
    private int strokeColor;
    private int fillColor;
    private int contentTextColor;
    private int textColor = Color.BLACK;
    private String growthTitleIconUrl;
    private String taskTitleIconUrl;
    private String dailyTaskTitleIconUrl;
    private String activitiesTitleImageUrl;
    private String helpTitleIconUrl;
    private View headerView;
    /**
     * Reassigned to the waiting bar of whichever type -1 row was bound most recently.
     */
    private WaitingBar loadingBar;
    float bubbleOffsetX;
    float bubbleOffsetY;

    /**
     * The corner radius lookup below reads resources through context, so the handler has to be a
     * Context for construction to work.
     */
    public ChatMessageAdapter(@NonNull ChatActionHandler actionHandler, List<ChatMessageEntity> messages) {
        if (actionHandler instanceof Context) {
            this.context = (Context) actionHandler;
        }
        this.actionHandler = actionHandler;
        inflater = LayoutInflater.from(context);
        this.messages = messages;

        // Read once. Both radius arrays share this value, so a bubble's rounded corners all match
        // and only one corner of each bubble is square.
        float cornerRadius = context.getResources().getDimension(R.dimen.chatBubbleCornersRadius);
        leftCornerRadii = new float[]{
                0, 0,
                cornerRadius, cornerRadius, cornerRadius, cornerRadius,
                cornerRadius, cornerRadius
        };
        rightCornerRadii = new float[]{
                cornerRadius, cornerRadius,
                0, 0,
                cornerRadius, cornerRadius,
                cornerRadius, cornerRadius
        };
    }

    /**
     * The array is cloned, so edits the caller makes to its own array afterwards don't reach
     * bubbles bound later.
     */
    public final void setGradientColors(@NonNull int[] gradientColors) {
        this.gradientColors = gradientColors.clone();
    }

    public final void setTitleColor(@ColorInt int titleColor) {
        this.titleColor = titleColor;
    }

    /**
     * Passing 0 turns off the custom type 2 bubble (see the check in onBindViewHolder).
     */
    public final void setBubbleColor(@ColorInt int bubbleColor) {
        this.bubbleColor = bubbleColor;
    }

    public final void setButtonColor(int buttonColor) {
        this.buttonColor = buttonColor;
    }

    public final void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
    }

    public final void setFillColor(@ColorInt int fillColor) {
        this.fillColor = fillColor;
    }

    public final void setButtonTextColor(int buttonTextColor) {
        this.buttonTextColor = buttonTextColor;
    }

    public final void setContentTextColor(int contentTextColor) {
        this.contentTextColor = contentTextColor;
    }

    public final void setTextColor(@ColorInt int textColor) {
        this.textColor = textColor;
    }

    /**
     * Passed unchanged to GrowthViewHolder.loadTitleIcon on every type 17 bind, null included.
     */
    public final void setGrowthTitleIconUrl(@Nullable String growthTitleIconUrl) {
        this.growthTitleIconUrl = growthTitleIconUrl;
    }

    public final void setTaskTitleIconUrl(String taskTitleIconUrl) {
        this.taskTitleIconUrl = taskTitleIconUrl;
    }

    public final void setDailyTaskTitleIconUrl(String dailyTaskTitleIconUrl) {
        this.dailyTaskTitleIconUrl = dailyTaskTitleIconUrl;
    }

    public final void setHelpTitleIconUrl(String helpTitleIconUrl) {
        this.helpTitleIconUrl = helpTitleIconUrl;
    }

    public final void setActivitiesTitleImageUrl(String activitiesTitleImageUrl) {
        this.activitiesTitleImageUrl = activitiesTitleImageUrl;
    }

    /**
     * A null argument is ignored, so this method can't remove a header once it is set.
     * notifyItemInserted(0) tells RecyclerView that one row was added at the top and every
     * existing row moved down by one.
     */
    public final void setHeaderView(@Nullable View headerView) {
        if (headerView != null) {
            this.headerView = headerView;
            notifyItemInserted(0);
        }
    }

    @Override
    public final int getItemViewType(int position) {
        // With no header, adapter position and message index are the same.
        if (headerView == null) {
            return messages.get(position).getTemplateId();
        }
        // Row 0 is the header and gets the reserved type -2. Any other position p reads message p
        // - 1; for example position 3 uses messages.get(2).
        if (position == 0) {
            return -2;
        }
        return messages.get(position - 1).getTemplateId();
    }

    /**
     * Maps each view type to a layout and holder. Unknown types fall back to the received-message
     * layout with UserMessageViewHolder, the same pairing as type 2. Types 5 and -2 assign
     * viewHolder and break out to the final return; every other case returns directly.
     */
    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        switch (viewType) {
            case 3: {
                View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.intelligent_assistan_welcome_template, parent, false);
                return new WelcomeViewHolder(root);
            }
            case 2: {
                View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.intelligent_assistan_receive_message_template, parent, false);
                return new UserMessageViewHolder(root);
            }
            case 0: {
                View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.intelligent_assistan_send_message_template, parent, false);
                return new ChatUserViewHolder(root);
            }
            // Recommend, conditions-selection and goods-list holders also receive the parent's
            // context, unlike most of the other holders.
            case 4: {
                View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.xd_msgfromrecommad_list_item, parent, false);
                return new RecommendViewHolder(root, parent.getContext());
            }
            case 5:
                viewHolder = new OrderLayoutViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.xd_msgfromorder_list_item, parent, false));
                break;
            case 6: {
                View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.xd_msgfromtrace_list_item, parent, false);
                return new OrderTraceViewHolder(root);
            }
            case 7: {
                View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.intelligent_assistan_channel_direct_template, parent, false);
                return new ChannelDirectViewHolder(root);
            }
            case 8: {
                View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.intelligent_assistan_conditions_selection_template, parent, false);
                return new RecommendListViewHolder(root, parent.getContext());
            }
            case 9: {
                View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.intelligent_assistan_goods_list_template, parent, false);
                return new GoodsListViewHolder(root, parent.getContext());
            }
            case 10: {
                View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.intelligent_assistant_see_more_item, parent, false);
                return new SeeMoreViewHolder(root);
            }
            case 11: {
                View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.intelligent_assistan_banner_template, parent, false);
                return new BannerViewHolder(root);
            }
            case 12: {
                View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.intelligent_assistan_guess_riddle_template, parent, false);
                return new GuessRiddleViewHolder(root);
            }
            case 13: {
                View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.intelligent_assistan_dailytasks_template, parent, false);
                return new DailyTasksViewHolder2(root);
            }
            case 14: {
                View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.intelligent_assistan_dailytasks_receive_reward, parent, false);
                return new RewardViewHolder(root);
            }
            case 15: {
                View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.intelligent_assistan_coupons_template, parent, false);
                return new CouponsViewHolder(root);
            }
            // This holder gets the action handler itself. The type 17 holder below gets the
            // adapter's context rather than the parent's.
            case 16: {
                View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.intelligent_assistan_preferential_activities_template, parent, false);
                return new PreferentialActivitiesViewHolder(actionHandler, root);
            }
            case 17: {
                View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.intelligent_assistan_growth_value, parent, false);
                return new GrowthViewHolder(context, root);
            }
            case 18: {
                View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.intelligent_assistan_help_center_template, parent, false);
                return new HelpTableViewHolder(root);
            }
            case 19: {
                View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.intelligent_assistan_evalueta, parent, false);
                return new EvaluateViewHolder(root);
            }
            case 20: {
                View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.intelligent_assistan_guess_price, parent, false);
                return new GuessPriceViewHolder(root);
            }
            case 21: {
                View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.intelligent_assistan_dailytasks_template, parent, false);
                return new DailyTasksViewHolder(root);
            }
            // The header row wraps the single headerView instance given to setHeaderView. When
            // there is no header, viewHolder stays null here.
            case -2: {
                viewHolder = null;
                if (headerView != null) {
                    viewHolder = new PlaceholderViewHolder(headerView);
                }
                break;
            }
            // Type -1 is the loading row. onBindViewHolder stores its bar in loadingBar.
            case -1: {
                View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.intelligent_assistan_loading_template, parent, false);
                return new WaitingBarViewHolder(root);
            }
            default: {
                View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.intelligent_assistan_receive_message_template, parent, false);
                return new UserMessageViewHolder(root);
            }
        }
        return viewHolder;
    }

    /**
     * Looks up the view type again for this position and returns early for the header and for a
     * null or empty list. It then finds the message from the holder's layout position and switches
     * on the type to fill the matching holder.
     */
    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final int templateId = getItemViewType(position);
        // The header has no message behind it. The null and size checks also guard the
        // messages.get call below.
        if (templateId == -2 || messages == null || messages.size() == 0) {
            return;
        }
        // The message index comes from holder.getLayoutPosition(), not from the position argument,
        // and drops by one when a header sits in row 0. Several cases hand this pos to holders and
        // inner adapters as the message index.
        final int pos = (headerView == null) ? holder.getLayoutPosition() : holder.getLayoutPosition() - 1;
        final ChatMessageEntity entity = messages.get(pos);
        // Messages with a null or empty template list are skipped before any case runs, so every
        // case below can call getTemplateList().get(0) without an index error.
        if (isEmptyEntity(entity)) {
            return;
        }
        switch (templateId) {
            case 0: {
                ChatUserViewHolder viewHolder = (ChatUserViewHolder) holder;

                if (isEmptyEntity(entity) || entity.getTemplateList().get(0) == null) {
                    break;
                }

                // The user's text is in title1. The long-click listener receives the same string.
                if (!TextUtils.isEmpty(entity.getTemplateList().get(0).getTitle1())) {
                    final String userMsg = entity.getTemplateList().get(0).getTitle1();
                    viewHolder.setUserContent(userMsg);
                    viewHolder.setUserContentColor(titleColor);
                    viewHolder.setOnContentLongClickListener(new BubbleLongClickListener(this, userMsg));
                }

                // The gradient runs left to right across the colors from setGradientColors, with
                // the square top-right corner from rightCornerRadii.
                if (gradientColors != null) {
                    GradientDrawable bubbleBGDrawable = new GradientDrawable(
                            GradientDrawable.Orientation.LEFT_RIGHT,
                            gradientColors);
                    bubbleBGDrawable.setCornerRadii(rightCornerRadii);
                    bubbleBGDrawable.setShape(GradientDrawable.RECTANGLE);
                    viewHolder.setContentBackground(bubbleBGDrawable);
                }

                // A time label appears only when this message comes more than 60 timestamp units
                // after the previous one. With timestamps in seconds, 1000 followed by 1070
                // differs by 70 and shows the time, while 1000 followed by 1050 hides it. The
                // first message never shows a time.
                if (pos > 0) {
                    if (messages.get(pos) != null && messages.get(pos - 1) != null) {
                        long minusTime = messages.get(pos).getTs() - messages.get(pos - 1).getTs();
                        if (minusTime > 60) {
                            // 秒级时间戳格式化为 HH:mm
                            String tsText = String.valueOf(messages.get(pos).getTs());
                            String pattern = "HH:mm";
                            String timeText;
                            if (tsText != null && !tsText.isEmpty() && !"null".equals(tsText)) {
                                // Appending "000" to the decimal text multiplies seconds by 1000
                                // to get the milliseconds Date expects; for example 1070 becomes
                                // 1070000. Locale.CHINA fixes the formatter's locale.
                                timeText = new SimpleDateFormat(pattern.isEmpty() ? "yyyy-MM-dd HH:mm:ss" : pattern, Locale.CHINA)
                                        .format(new Date(Long.parseLong(tsText + "000")));
                            } else {
                                timeText = "";
                            }
                            viewHolder.showTime(timeText);
                        } else {
                            viewHolder.hideTime();
                        }
                    }
                } else {
                    viewHolder.hideTime();
                }
                break;
            }
            case 2: {
                UserMessageViewHolder viewHolder = (UserMessageViewHolder) holder;
                if (isEmptyEntity(entity) || entity.getTemplateList().get(0) == null) {
                    break;
                }

                // Square top-left corner from leftCornerRadii, filled with the single bubbleColor.
                if (bubbleColor != 0) {
                    GradientDrawable bubbleBGDrawable = new GradientDrawable();
                    bubbleBGDrawable.setCornerRadii(leftCornerRadii);
                    bubbleBGDrawable.setColor(bubbleColor);
                    bubbleBGDrawable.setShape(GradientDrawable.RECTANGLE);
                    viewHolder.setContentBackground(bubbleBGDrawable);
                }

                // An empty title1 means the reply text is not there yet. The row shows the loading
                // bar, hides the text view and sets buyPoint as a marker that the loading state
                // was shown, so that the first bind with real text plays the reveal below.
                if (TextUtils.isEmpty(entity.getTemplateList().get(0).getTitle1())) {
                    viewHolder.getLoadingBar().setVisibility(View.VISIBLE);
                    viewHolder.getContentView().setText("    ");
                    viewHolder.getContentView().setVisibility(View.GONE);
                    entity.getTemplateList().get(0).setBuyPoint(true);
                } else {
                    // The marker is cleared first, so any later rebind takes the plain branch and
                    // doesn't animate again. The text view stays hidden with a blank placeholder
                    // while the alpha animation waits 1000 ms and then runs for 1000 ms.
                    // SwitchAnimatorListener receives the holder and the real text.
                    if (entity.getTemplateList().get(0).isBuyPoint()) {
                        entity.getTemplateList().get(0).setBuyPoint(false);
                        final String userMsg = entity.getTemplateList().get(0).getTitle1();
                        viewHolder.setContent("    ");
                        viewHolder.setContentTextColor(textColor);
                        viewHolder.setContentLongClickListener(new SecondBubbleLongClickListener(this, userMsg));
                        viewHolder.getLoadingBar().setVisibility(View.VISIBLE);
                        viewHolder.getContentView().setVisibility(View.GONE);
                        ObjectAnimator alpha = ObjectAnimator.ofFloat(viewHolder.getContentView(), "alpha", 0, 1);
                        alpha.setDuration(1000);
                        alpha.setStartDelay(1000);
                        alpha.setInterpolator(new LinearInterpolator());
                        alpha.addListener(new SwitchAnimatorListener(this, viewHolder, userMsg));
                        alpha.start();
                    } else {
                        // A message that arrived with text, or whose reveal already ran, shows the
                        // text at once and hides the loading bar. This matters because recycled
                        // holders may still show a bar from an earlier row.
                        viewHolder.getLoadingBar().setVisibility(View.GONE);
                        viewHolder.getContentView().setVisibility(View.VISIBLE);
                        final String userMsg = entity.getTemplateList().get(0).getTitle1();
                        viewHolder.setContent(userMsg);
                        viewHolder.setContentTextColor(textColor);
                        viewHolder.setContentLongClickListener(new TextLongClickListener(this, userMsg));
                    }
                }
                break;
            }
            case 4: {
                RecommendViewHolder viewHolder = (RecommendViewHolder) holder;
                if (isEmptyEntity(entity)) {
                    break;
                }
                // Holders are recycled, so old items are cleared first. Every bind builds a new
                // horizontal LinearLayoutManager and a new RecommendMessageAdapter, which gets
                // this row's message index through setSourceType.
                viewHolder.clearItems();

                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                viewHolder.setLayoutManager(linearLayoutManager);

                RecommendMessageAdapter adapter = new RecommendMessageAdapter();
                adapter.setMessages(entity.getTemplateList());
                adapter.setSourceType(pos);
                adapter.setItemClickListener(this);
                viewHolder.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                break;
            }
            case 7: {
                ChannelDirectViewHolder viewHolder = (ChannelDirectViewHolder) holder;

                if (isEmptyEntity(entity) || entity.getTemplateList().get(0) == null) {
                    break;
                }
                // The holder first receives the items and builds them, then gets the message index
                // and this adapter as its callback.
                viewHolder.clearItems();

                viewHolder.setItems(entity.getTemplateList());
                viewHolder.bindItems();
                viewHolder.setMode(pos);
                viewHolder.setCallback(this);
                break;
            }
            case 8: {
                bindConditionsSelection((RecommendListViewHolder) holder, entity, pos);
                break;
            }
            case 9: {
                GoodsListViewHolder viewHolder = (GoodsListViewHolder) holder;
                if (isEmptyEntity(entity)) {
                    break;
                }
                // A recycled goods row drops its old goods before a new horizontal list is built.
                viewHolder.clearGoods();

                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                viewHolder.setLayoutManager(linearLayoutManager);

                List<ChatMessageDataEntity> itemList = new ArrayList<>();
                // Returning 0 leaves maxPreviewItems as it was, 8 by default. The raw value, zero
                // included, is still passed to GoodsItemsAdapter below.
                int max = actionHandler.getWarePageSize();
                if (max != 0) {
                    maxPreviewItems = max;
                }
                ChatMessageDataEntity dataEntity = null;
                List<ChatMessageDataEntity> dataEntities = entity.getTemplateList();
                if (dataEntities != null && !dataEntities.isEmpty()) {
                    dataEntity = dataEntities.get(0);
                }
                if (dataEntity != null && dataEntity.getExt() != null) {
                    // Here buyPoint means the exposure has not been reported yet. It is cleared
                    // after trackSnorlaxExpo so a rebind does not report it again. It is only
                    // cleared when the md value is non-empty.
                    if (dataEntity.isBuyPoint()) {
                        String md = dataEntity.getExt().getString("cabishou_md");
                        if (!TextUtils.isEmpty(md)) {
                            actionHandler.trackSnorlaxExpo(md);
                            messages.get(pos).getTemplateList().get(0).setBuyPoint(false);
                        }
                    }
                }
                // itemList is still empty when the adapter is built. fillPreviewItems adds the
                // preview items to that same list afterwards and calls notifyDataSetChanged.
                GoodsItemsAdapter adapter = new GoodsItemsAdapter(context, itemList, max, pos);
                adapter.setPendingMessages(entity.getTemplateList());
                adapter.setItemClickListener(this);
                viewHolder.setAdapter(adapter);
                fillPreviewItems(entity, itemList, adapter);
                break;
            }
            case 10: {
                SeeMoreViewHolder viewHolder = (SeeMoreViewHolder) holder;
                if (isEmptyEntity(entity)) {
                    break;
                }

                List<ChatMessageDataEntity> dataEntityList = entity.getTemplateList();
                // The see-more button shows the first entry's title1 in the button text color on
                // the button color. The entry is passed along with this adapter as the click
                // listener.
                if (dataEntityList.get(0) == null) {
                    break;
                }
                viewHolder.setTextAndColor(dataEntityList.get(0).getTitle1(), buttonTextColor);
                viewHolder.setBackgroundColor(buttonColor);
                viewHolder.setClickListener(this, dataEntityList.get(0));
                break;
            }
            case 11: {
                BannerViewHolder viewHolder = (BannerViewHolder) holder;
                JDImageUtils.displayImage("", viewHolder.bannerImage);
                break;
            }
            case -1: {
                WaitingBarViewHolder viewHolder = (WaitingBarViewHolder) holder;
                // Each bind of a loading row overwrites the stored bar, so only the latest such
                // row is kept.
                loadingBar = viewHolder.loadingBar;
                break;
            }
            case 3: {
                WelcomeViewHolder viewHolder = (WelcomeViewHolder) holder;
                if (isEmptyEntity(entity) || entity.getTemplateList().get(0) == null) {
                    break;
                }
                String text = entity.getTemplateList().get(0).getTitle1();
                if (TextUtils.isEmpty(text)) {
                    break;
                }
                // Splits the welcome text into lines and animates an index over 1000 ms. For three
                // lines, ValueAnimator.ofInt(0, 2) produces 0, 1 and 2, and TextUpdateListener
                // receives the lines and the holder. A single line gives ofInt(0, 0).
                String[] array = text.split("\n");
                ValueAnimator animator = ValueAnimator.ofInt(0, array.length - 1);
                animator.setDuration(1000);
                animator.setInterpolator(new IdentityInterpolator(this));
                animator.addUpdateListener(new TextUpdateListener(this, array, viewHolder));
                animator.start();
                break;
            }
            case 12: {
                GuessRiddleViewHolder viewHolder = (GuessRiddleViewHolder) holder;
                // A riddle row is skipped unless its first entry has a non-empty title2, which
                // onChatItemClick later uses as the image URL for type 12.
                if (isEmptyEntity(entity)
                        || entity.getTemplateList().get(0) == null
                        || TextUtils.isEmpty(entity.getTemplateList().get(0).getTitle2())) {
                    break;
                }
                viewHolder.setPosition(pos);
                viewHolder.setListener(this);
                viewHolder.bind(entity.getTemplateList().get(0));
                break;
            }
            case 13: {
                DailyTasksViewHolder2 viewHolder = (DailyTasksViewHolder2) holder;
                if (isEmptyEntity(entity)) {
                    break;
                }
                // Old task rows are cleared before the holder receives the message index, the
                // tasks and the callback, and the title row with taskTitleIconUrl is added last.
                viewHolder.clearTasks();
                viewHolder.setSelectedIndex(pos);
                viewHolder.setTasks(entity.getTemplateList());
                viewHolder.setCallback(this);
                viewHolder.addTitleRow(taskTitleIconUrl);
                break;
            }
            case 14: {
                RewardViewHolder viewHolder = (RewardViewHolder) holder;
                if (isEmptyEntity(entity) || entity.getTemplateList().get(0) == null) {
                    break;
                }
                viewHolder.setRewardTitle(entity.getTemplateList().get(0).getTitle1());
                viewHolder.setRewardClickListener(this, entity.getTemplateList().get(0));
                break;
            }
            case 15: {
                CouponsViewHolder viewHolder = (CouponsViewHolder) holder;
                // Needs no empty check of its own, because the shared isEmptyEntity check above
                // already returned for empty lists.
                viewHolder.clearCoupons();
                viewHolder.setItemClickListener(this);
                viewHolder.bindCoupons(entity.getTemplateList());
                break;
            }
            case 16: {
                PreferentialActivitiesViewHolder viewHolder = (PreferentialActivitiesViewHolder) holder;
                if (isEmptyEntity(entity)) {
                    break;
                }
                // Resets the holder's state (items, clicked position, offset) before the new items
                // and styles are set, and showPage runs only after the title image URL is in
                // place.
                viewHolder.clearItems();
                viewHolder.setClickedPosition(pos);
                viewHolder.resetOffset();
                viewHolder.setItems(entity.getTemplateList());
                viewHolder.setListener(this);
                viewHolder.setSeeMoreStyle(buttonTextColor, buttonColor);
                viewHolder.setTitleImageUrl(activitiesTitleImageUrl);
                viewHolder.showPage();
                break;
            }
            case 17: {
                GrowthViewHolder viewHolder = (GrowthViewHolder) holder;
                if (isEmptyEntity(entity)) {
                    break;
                }
                // The growth button uses the stroke and fill colors with contentTextColor for its
                // text, and the daily-task button uses buttonColor with buttonTextColor, the same
                // pair as the see-more button.
                viewHolder.setGrowthButtonStyle(strokeColor, fillColor);
                viewHolder.setDailyTaskStyle(buttonColor);
                viewHolder.setGrowthButtonTextColor(contentTextColor);
                viewHolder.setDailyTaskTextColor(buttonTextColor);
                viewHolder.loadTitleIcon(growthTitleIconUrl);
                viewHolder.setMessages(entity.getTemplateList());
                viewHolder.setClickListener(this);
                viewHolder.bind();
                break;
            }
            case 18: {
                HelpTableViewHolder viewHolder = (HelpTableViewHolder) holder;
                if (isEmptyEntity(entity)) {
                    break;
                }
                // The help table is cleared and given the message index before the entities and
                // title icon are added.
                viewHolder.clear();
                viewHolder.setMode(pos);
                viewHolder.setEntities(entity.getTemplateList());
                viewHolder.setClickListener(this);
                viewHolder.addTitleAndItems(helpTitleIconUrl);
                break;
            }
            case 19: {
                EvaluateViewHolder viewHolder = (EvaluateViewHolder) holder;
                if (isEmptyEntity(entity)) {
                    break;
                }
                // The evaluation row gets the message index, and onChatItemClick type 19 uses it
                // to read messages.get(index).getAct().
                viewHolder.setPosition(pos);
                viewHolder.setCallback(this);
                viewHolder.setEntities(entity.getTemplateList());
                viewHolder.bindEvaluation();
                break;
            }
            case 5: {
                bindOrderList((OrderLayoutViewHolder) holder, entity);
                break;
            }
            case 6: {
                OrderTraceViewHolder viewHolder = (OrderTraceViewHolder) holder;
                if (!isEmptyEntity(entity)) {
                    // Rows are added to the container on every bind, so it must be emptied first.
                    // Otherwise a recycled holder would stack rows from earlier messages.
                    viewHolder.orderTraceContainer.removeAllViews();
                    List<ChatMessageDataEntity> traceList = entity.getTemplateList();
                    ChatMessageDataEntity top = traceList.get(0);
                    if (top != null) {
                        //物流轨迹
                        if (top.getIcon() != null && top.getIcon().size() > 1) {
                            //多个封面的轨迹顶部，封面放在 RecyclerView 里
                            LinearLayout traceHeardThreeCoverTwo = (LinearLayout) inflater.inflate(R.layout.xd_msgfromtraceorder_list_moreheader, null);
                            RecyclerView rv = traceHeardThreeCoverTwo.findViewById(R.id.xd_ordertracemore_rv);
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                            rv.setLayoutManager(linearLayoutManager);
                            TraceIconsAdapter adapter = new TraceIconsAdapter();
                            rv.setAdapter(adapter);
                            adapter.setMessage(top);
                            viewHolder.orderTraceContainer.addView(traceHeardThreeCoverTwo);
                        } else {
                            //单个封面的轨迹顶部
                            RelativeLayout traceHeard = (RelativeLayout) inflater.inflate(R.layout.xd_msgfromtraceorder_list_itemheader, null);
                            SimpleDraweeView traceImg = traceHeard.findViewById(R.id.trace_img);
                            TextView traceName = traceHeard.findViewById(R.id.trace_name);
                            // The single-cover header shows only the first icon, and only when
                            // that URL is non-empty. title1 is set as the name whether or not an
                            // icon exists.
                            if (top.getIcon() != null && top.getIcon().size() > 0) {
                                if (!TextUtils.isEmpty(top.getIcon().get(0))) {
                                    JDImageUtils.displayImage(top.getIcon().get(0), traceImg);
                                }
                            }
                            traceName.setText(top.getTitle1());
                            viewHolder.orderTraceContainer.addView(traceHeard);
                        }
                    }
                    // The first entry is drawn as the header above, and the entries after it
                    // become the timeline rows.
                    addTraceMiddleRows(viewHolder, traceList);
                }
                break;
            }
            case 20: {
                GuessPriceViewHolder viewHolder = (GuessPriceViewHolder) holder;
                if (isEmptyEntity(entity)
                        || entity.getTemplateList() == null
                        || entity.getTemplateList().size() == 0) {
                    break;
                }
                ChatMessageDataEntity dataEntity = entity.getTemplateList().get(0);
                if (dataEntity == null) {
                    break;
                }
                viewHolder.setClickListener(this);
                viewHolder.bind(dataEntity);
                // buyPoint marks an exposure that has not been reported yet. The report label is
                // title4, an underscore and the integer guessingResult from ext; for example "abc"
                // and 1 give "abc_1". The flag is cleared on the same entity so rebinding doesn't
                // report it twice.
                if (dataEntity != null && dataEntity.getExt() != null) {
                    if (dataEntity.isBuyPoint()) {
                        JDMtaUtils.onClickWithPageId(context, "JDAI_INDEX_GuessPriceExpo", "com.weltetia.app.mall.intelligent.assistant.view.activity.IntelligentAssistantMainActivity", dataEntity.getTitle4() + "_" + dataEntity.getExt().getIntValue("guessingResult"), "JDAI_INDEX");
                        messages.get(pos).getTemplateList().get(0).setBuyPoint(false);
                    }
                }
                break;
            }
            case 21: {
                DailyTasksViewHolder viewHolder = (DailyTasksViewHolder) holder;
                if (isEmptyEntity(entity)) {
                    break;
                }

                viewHolder.clearTasks();
                viewHolder.setSelectedIndex(pos);
                viewHolder.setItems(entity.getTemplateList());
                viewHolder.bindTasks(dailyTaskTitleIconUrl);

                // This exposure event is sent on every bind of a type 21 row, because no buyPoint
                // flag limits it the way the other exposure reports are limited.
                JDMtaUtils.onClickWithPageId(context, "JDAI_INDEX_RewardDetailExpo", "com.weltetia.app.mall.intelligent.assistant.view.activity.IntelligentAssistantMainActivity", "", "JDAI_INDEX");
                break;
            }
            default:
                break;
        }
    }

    /**
     * Counts one extra row for the header. For example, five messages plus a header give 6. A null
     * list counts 0 even when a header exists.
     */
    @Override
    public final int getItemCount() {
        if (messages != null) {
            if (headerView == null) {
                return messages.size();
            } else {
                return messages.size() + 1;
            }
        } else {
            return 0;
        }
    }

    /**
     * Copies up to maxPreviewItems entries into itemList and tells the adapter whether more were
     * left out. With 12 entries and the default limit of 8, entries 0 to 7 are copied and
     * setHasMore(true) is called; with 5 entries all are copied and setHasMore(false) is called.
     */
    private void fillPreviewItems(ChatMessageEntity entity, List<ChatMessageDataEntity> itemList, GoodsItemsAdapter adapter) {
        if (isEmptyEntity(entity)) {
            return;
        }
        List<ChatMessageDataEntity> list = entity.getTemplateList();
        if (list.size() <= maxPreviewItems) {
            itemList.addAll(list);
            adapter.setHasMore(false);
        } else {
            for (int l = 0; l < maxPreviewItems; l++) {
                itemList.add(list.get(l));
            }
            adapter.setHasMore(true);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Builds one inflated order row per non-null entry and adds it to the holder after removing
     * the rows of any earlier binding. Each row gets a horizontal icon list, the item total from
     * title2, a price from title3, and click handling that carries the entry.
     */
    private void bindOrderList(OrderLayoutViewHolder viewHolder, ChatMessageEntity entity) {
        if (isEmptyEntity(entity)) {
            return;
        }

        viewHolder.removeAllItems();
        List<ChatMessageDataEntity> dataEntityList = entity.getTemplateList();
        if (dataEntityList != null && dataEntityList.size() > 0) {
            for (int j = 0; j < dataEntityList.size(); j++) {
                ChatMessageDataEntity dataEntity = null;
                if (dataEntityList != null && dataEntityList.size() > 0) {
                    dataEntity = dataEntityList.get(j);
                }
                if (dataEntity == null) {
                    continue;
                }
                LinearLayout orderItem = (LinearLayout) inflater.inflate(R.layout.xd_msgfromorder_list_itemmorel, null);
                // Every order row is 109 dp tall with a 10 dp bottom margin, both converted to
                // pixels by DPIUtil.dip2px.
                LinearLayout.LayoutParams orderLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DPIUtil.dip2px(109));
                orderLayoutParams.bottomMargin = DPIUtil.dip2px(10);
                RecyclerView xdOrdermoreRv = orderItem.findViewById(R.id.xd_ordermore_rv);
                TextView priceTv = orderItem.findViewById(R.id.fromxd_odrer_price);
                TextView itemTotalTv = orderItem.findViewById(R.id.fromxd_odrer_total);
                LinearLayout orderMoreParent = orderItem.findViewById(R.id.xd_ordermore_parent);
                //设置朝向
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                xdOrdermoreRv.setLayoutManager(linearLayoutManager);
                TraceIconsAdapter adapter = new TraceIconsAdapter();
                xdOrdermoreRv.setAdapter(adapter);
                adapter.setMessage(dataEntity);
                // The inner adapter gets the entry's index j inside this order list. It is not the
                // message index.
                adapter.setPosition(j);
                if (!TextUtils.isEmpty(dataEntity.getTitle1())) {
                    adapter.setTitle(dataEntity.getTitle1());
                }
                adapter.notifyDataSetChanged();
                //不为空填充数据
                if (!TextUtils.isEmpty(dataEntity.getTitle2())) {
                    itemTotalTv.setText(dataEntity.getTitle2());
                }
                //格式化金额，分别设置大小字体
                String title3 = dataEntity.getTitle3();
                // Splits the price at its first dot: the integer part uses textBig and the dot and
                // decimals use textSmall. For example, "12.50" gives index 2, so "12" is big and
                // ".50" is small. Without a dot the index stays 0, so the whole string gets
                // textSmall.
                if (!TextUtils.isEmpty(title3)) {
                    SpannableString sp = new SpannableString(title3);
                    int index = 0;
                    if (title3.contains(".")) {
                        index = title3.indexOf(".");
                    }
                    if (index < title3.length()) {
                        sp.setSpan(new TextAppearanceSpan(context, R.style.textBig), 0, index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        sp.setSpan(new TextAppearanceSpan(context, R.style.textSmall), index, title3.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        priceTv.setText(sp);
                    } else {
                        priceTv.setText(title3);
                    }
                }
                //添加列表
                viewHolder.addItemView(orderItem, orderLayoutParams);
                // The tag is what onClick reads back as the entity. The inner RecyclerView gets a
                // TouchClickListener carrying the same entity, and the icon adapter gets this
                // adapter as its listener.
                orderMoreParent.setTag(dataEntity);
                orderMoreParent.setOnClickListener(this);
                xdOrdermoreRv.setOnTouchListener(new TouchClickListener(this, dataEntity));
                adapter.setListener(this);
            }
        }
    }

    /**
     * Sends an exposure event once per entry, then builds a horizontal BubbleMessageAdapter styled
     * with the content, stroke and fill colors.
     */
    private void bindConditionsSelection(RecommendListViewHolder viewHolder, ChatMessageEntity entity, int pos) {
        if (isEmptyEntity(entity)) {
            return;
        }

        int size = entity.getTemplateList().size();
        for (int i = 0; i < size; i++) {
            // messages.get(pos) is the same entity, so clearing the flag there stops a later
            // rebind from reporting again. The flag is cleared even when ext or its sku is missing
            // and no event is sent.
            if (entity.getTemplateList().get(i).isBuyPoint()) {
                messages.get(pos).getTemplateList().get(i).setBuyPoint(false);
                if (entity.getTemplateList().get(i).getExt() != null) {
                    String value = entity.getTemplateList().get(i).getExt().getString("sku");
                    if (!TextUtils.isEmpty(value)) {
                        JDMtaUtils.onClickWithPageId(context, "JDAI_INDEX_GotoMallExpo",
                                "com.weltetia.app.mall.intelligent.assistant.view.activity.IntelligentAssistantMainActivity",
                                value, "JDAI_INDEX");
                    }
                }
            }
        }
        viewHolder.clearItems();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        viewHolder.setLayoutManager(linearLayoutManager);
        BubbleMessageAdapter adapter = new BubbleMessageAdapter(pos);
        adapter.setMessages(entity.getTemplateList());
        adapter.setContentColor(contentTextColor);
        adapter.setStrokeColor(strokeColor);
        adapter.setFillColor(fillColor);
        viewHolder.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // The click listener is set after the initial notifyDataSetChanged.
        adapter.setItemClickListener(this);
    }


    //添加轨迹中间行
    private void addTraceMiddleRows(OrderTraceViewHolder viewHolder, List<ChatMessageDataEntity> traceList) {
        // Starts at 1 because entry 0 is the header. With four entries, rows are made for 1, 2 and
        // 3. Row 1 gets the top point and hides the line above it, rows 2 and 3 get the bottom
        // point and hide the line below, and row 3, being last, hides its separator. With two
        // entries, row 1 is both top-styled and last.
        for (int i = 1; i < traceList.size(); i++) {
            LinearLayout traceMiddle = (LinearLayout) inflater.inflate(R.layout.xd_msgfromtraceorder_list_itemmiddle, null);
            SimpleDraweeView point = traceMiddle.findViewById(R.id.traceorder_point);
            View viewTop = traceMiddle.findViewById(R.id.line_above);
            View viewBottom = traceMiddle.findViewById(R.id.line_below);
            TextView msgTv = traceMiddle.findViewById(R.id.traceorder_item_msg);
            TextView time = traceMiddle.findViewById(R.id.traceorder_item_time);
            View view = traceMiddle.findViewById(R.id.bottomSeptalLine);
            msgTv.setText(traceList.get(i).getTitle1());
            time.setText(traceList.get(i).getTitle2());
            if (i == traceList.size() - 1) {
                view.setVisibility(View.GONE);
            }
            if (i == 1) {
                point.setImageResource(R.drawable.xd_ordertrace_top);
                viewTop.setVisibility(View.INVISIBLE);
                viewBottom.setVisibility(View.VISIBLE);
            } else {
                point.setImageResource(R.drawable.xd_ordertrace_bottom);
                viewBottom.setVisibility(View.INVISIBLE);
                viewTop.setVisibility(View.VISIBLE);
            }
            viewHolder.orderTraceContainer.addView(traceMiddle);
        }
    }

    /**
     * True for a null entity or a null or empty template list. Every bind path uses it before
     * reading get(0).
     */
    private static boolean isEmptyEntity(ChatMessageEntity entity) {
        return entity == null || entity.getTemplateList() == null || entity.getTemplateList().isEmpty();
    }

    /*
     * 按动作类型执行
     * "click"：上报点击事件
     * "openApp"：跳转到 dest
     * "share"：读取 ext 中的 share（pageUrl、title、content、icoUrl）唤起分享
     * "router"：跳转到 dest
     * "click&openApp"：上报点击事件并跳转到 dest
     * "dialog"：按 ext 中的 location（growthRank、adoptXd）弹窗
     * */
    void handleAction(ChatMessageDataEntity entity) {
        // A null entity or an empty action does nothing, and an action not listed in the switch
        // falls through to default without effect.
        if (entity != null) {
            String action = entity.getAction();
            if (TextUtils.isEmpty(action)) {
                return;
            }

            switch (action) {
                case "share":
                    String activityName = "";
                    // activityName and share are read from ext, and share is parsed as a JSON
                    // string whose four keys must all be present. A missing key or malformed text
                    // throws JSONException, nothing is shared, and the stack trace is printed only
                    // when Log.D is set.
                    if (entity.getExt() != null) {
                        activityName = entity.getExt().getString("activityName");

                        try {
                            JSONObject shareObj = new JSONObject(entity.getExt().getString("share"));
                            String pageUrl = shareObj.getString("pageUrl");
                            String title = shareObj.getString("title");
                            String content = shareObj.getString("content");
                            String icoUrl = shareObj.getString("icoUrl");
                            actionHandler.shareToPlatform(activityName, pageUrl, title, content, icoUrl);
                        } catch (JSONException e) {
                            if (Log.D) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        // Without ext the plain share entry point is used, with no page details.
                        actionHandler.onShareClick();
                    }
                    break;
                case "openApp": {
                    String dest = entity.getDest();
                    if (!TextUtils.isEmpty(dest)) {
                        actionHandler.openUrl(dest);
                    }
                    break;
                }
                case "click": {
                    String redpoint = entity.getRedPointName();
                    String retVal = entity.getRetVal();
                    // Sends the action string itself, "click", along with the entry's retVal and
                    // red-point name.
                    actionHandler.sendRequest(action, retVal, redpoint);
                    break;
                }
                case "click&openApp": {
                    String redpoint = entity.getRedPointName();
                    String retVal = entity.getRetVal();
                    // Sends the same request as the plain "click" case, then opens dest if it is
                    // non-empty.
                    actionHandler.sendRequest("click", retVal, redpoint);
                    String dest = entity.getDest();
                    if (!TextUtils.isEmpty(dest)) {
                        actionHandler.openUrl(dest);
                    }
                    break;
                }
                case "router": {
                    String dest = entity.getDest();
                    if (!TextUtils.isEmpty(dest)) {
                        actionHandler.openUrl(dest);
                    }
                    break;
                }
                case "dialog": {
                    if (entity.getExt() == null) {
                        break;
                    }
                    String loc = entity.getExt().getString("location");
                    if (TextUtils.isEmpty(loc)) {
                        break;
                    }
                    // The location string is first mapped to 0 or 1, then dispatched; any other
                    // location maps to -1 and does nothing.
                    int i;
                    switch (loc) {
                        case "growthRank":
                            i = 0;
                            break;
                        case "adoptXd":
                            i = 1;
                            break;
                        default:
                            i = -1;
                            break;
                    }
                    switch (i) {
                        case 0:
                            actionHandler.onRankingClick();
                            break;
                        case 1:
                            actionHandler.showAdoptGuide();
                            break;
                        default:
                            break;
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }


    /**
     * Every view registered with this listener is expected to carry a ChatMessageDataEntity tag. A
     * null tag does nothing, and a tag of another type would make the cast throw
     * ClassCastException.
     */
    @Override
    public final void onClick(View v) {
        ChatMessageDataEntity entity = (ChatMessageDataEntity) v.getTag();
        if (entity != null) {
            switch (entity.getTemplateId()) {
                case 20: {
                    // The guess-price click is tracked only when ext holds guessingResult equal to
                    // 1 and title4 is non-empty; title4 becomes the event label.
                    if (entity.getExt() != null && entity.getExt().containsKey("guessingResult") && entity.getExt().getIntValue("guessingResult") == 1) {
                        String md = entity.getTitle4();
                        if (!TextUtils.isEmpty(md)) {
                            JDMtaUtils.onClickWithPageId(context, "JDAI_INDEX_GuessPrice", "com.weltetia.app.mall.intelligent.assistant.view.activity.IntelligentAssistantMainActivity",
                                    md, "", "JDAI_INDEX");
                        }
                    }
                    break;
                }
                case 17: {
                    // Both view ids are checked on their own, so a click tracks at most the one
                    // event that matches the clicked view.
                    if (v.getId() == R.id.growthValueInfo) {
                        JDMtaUtils.onClickWithPageId(context, "JDAI_INDEX_EXPHelp",
                                "com.weltetia.app.mall.intelligent.assistant.view.activity.IntelligentAssistantMainActivity",
                                "", "JDAI_INDEX");
                    }
                    if (v.getId() == R.id.doDailyTask) {
                        JDMtaUtils.onClickWithPageId(context, "JDAI_INDEX_GoToMission",
                                "com.weltetia.app.mall.intelligent.assistant.view.activity.IntelligentAssistantMainActivity",
                                "", "JDAI_INDEX");
                    }
                    break;
                }
                case 15: {
                    JDMtaUtils.onClickWithPageId(context, "JDAI_INDEX_ClickCoupon", "com.weltetia.app.mall.intelligent.assistant.view.activity.IntelligentAssistantMainActivity",
                            "", "", "JDAI_INDEX");
                    break;
                }
                case 14: {
                    JDMtaUtils.onClickWithPageId(context, "JDAI_INDEX_ClickReward", "com.weltetia.app.mall.intelligent.assistant.view.activity.IntelligentAssistantMainActivity",
                            "", "JDAI_INDEX");
                    break;
                }
                case 10: {
                    // The see-more click is tracked by the event_id stored in ext, with an empty
                    // parameter.
                    if (entity.getExt() != null && entity.getExt().containsKey("event_id")) {
                        String eventId = entity.getExt().getString("event_id");
                        if (!TextUtils.isEmpty(eventId)) {
                            actionHandler.trackEvent(eventId, "");
                        }
                    }
                    break;
                }
                default:
                    break;
            }
            // handleAction runs for every tagged entity after the template-specific tracking,
            // whatever its template id.
            handleAction(entity);
        }
    }

    /**
     * Receives item clicks from inner adapters and holders, where pos and index are whatever the
     * caller passes. It sends template-specific tracking and then calls handleAction once for the
     * entity.
     */
    @Override
    public final void onChatItemClick(@NonNull View view, @NonNull ChatMessageDataEntity entity, int pos, int index) {
        switch (entity.getTemplateId()) {
            case 4:
                actionHandler.trackQuickButton(pos, entity.getTitle1());
                break;
            case 5:
                if (entity.getExt() != null) {
                    String params = entity.getExt().getString("event_param");
                    String eventId = entity.getExt().getString("event_id");
                    if (!TextUtils.isEmpty(params) && !TextUtils.isEmpty(eventId)) {
                        actionHandler.trackItemClick(pos, eventId, params);
                    }
                }
                break;
            case 12: {//猜猜图
                // title2 holds the image URL. An empty URL skips the preview, and the break below
                // still lets the final handleAction run.
                String url = entity.getTitle2();
                if (!TextUtils.isEmpty(url)) {
                    // 按 pictureType 决定图片尺寸
                    if (entity.getExt() != null) {
                        // pictureType picks the preview. 0 previews at the width and height from
                        // ext with false as the flag, 2 does the same with true, 1 and 3 open no
                        // preview, and any other value previews as a square sized by
                        // GuessRiddleImageHeight. Each branch calls handleAction itself.
                        switch (entity.getExt().getIntValue("pictureType")) {
                            case 0:
                                actionHandler.openImagePreview(view,
                                        url, index, false,
                                        entity.getExt().getIntValue("width"), entity.getExt().getIntValue("height"));

                                handleAction(entity);
                                break;
                            case 1:
                            case 3:
                                handleAction(entity);
                                break;
                            case 2:
                                actionHandler.openImagePreview(view,
                                        url, index, true,
                                        entity.getExt().getIntValue("width"), entity.getExt().getIntValue("height"));

                                handleAction(entity);
                                break;
                            default:
                                actionHandler.openImagePreview(view,
                                        url, index, false,
                                        context.getResources().getDimensionPixelOffset(R.dimen.GuessRiddleImageHeight),
                                        context.getResources().getDimensionPixelOffset(R.dimen.GuessRiddleImageHeight));

                                handleAction(entity);
                                break;
                        }
                        // Returns so that the handleAction at the end of the method isn't called a
                        // second time for this entity.
                        return;
                    } else {
                        // Without ext the preview is a square sized by GuessRiddleImageHeight. The
                        // break then falls through to the final handleAction.
                        actionHandler.openImagePreview(view,
                                url, index, false,
                                context.getResources().getDimensionPixelOffset(R.dimen.GuessRiddleImageHeight),
                                context.getResources().getDimensionPixelOffset(R.dimen.GuessRiddleImageHeight));
                    }
                }
                break;
            }
            case 9:
                String md = entity.getTitle4();
                // A product click is tracked only when both dest and title4 are non-empty. The
                // click tracked with cabishou_md follows independently whenever ext holds a
                // non-empty value for it.
                if (!TextUtils.isEmpty(entity.getDest()) && !TextUtils.isEmpty(md)) {
                    actionHandler.trackProductClick(pos, md, actionHandler.getTextOfItem(index));
                }
                if (entity.getExt() != null) {
                    if (!TextUtils.isEmpty(entity.getExt().getString("cabishou_md"))) {
                        actionHandler.trackSnorlaxClick(entity.getExt().getString("cabishou_md"), md);
                    }
                }
                break;
            case 8: {
                // The button click is tracked only for entries with no ext whose action is not
                // "share".
                if (!(entity.getAction().equals("share")) && entity.getExt() == null) {
                    actionHandler.trackButtonClick(pos, entity.getTitle1(), actionHandler.getTextOfItem(index));
                }
                if (entity.getExt() != null) {
                    String sku = entity.getExt().getString("sku");
                    if (!TextUtils.isEmpty(sku)) {
                        JDMtaUtils.onClickWithPageId(context, "JDAI_INDEX_GotoMall",
                                "com.weltetia.app.mall.intelligent.assistant.view.activity.IntelligentAssistantMainActivity",
                                sku, "JDAI_INDEX");
                    }
                }
                if (entity.getExt() != null) {
                    String mta_id = entity.getExt().getString("event_id");
                    if (!TextUtils.isEmpty(mta_id)) {
                        JDMtaUtils.onClickWithPageId(context, mta_id, "com.weltetia.app.mall.intelligent.assistant.view.activity.IntelligentAssistantMainActivity",
                                "", "JDAI_INDEX");
                    }
                }

                // For the "click" action, the tapped row is removed from the shared list by its
                // message index and title1 is appended as a user message. handleAction at the end
                // then sends the "click" request. When index is at or past the list size, nothing
                // is removed but the message is still appended.
                if (entity.getAction().equals("click")) {
                    if (messages.size() > index) {
                        messages.remove(index);
                        // With a header view in row 0 this row's adapter position is index + 1.
                        // messages.remove(index) shifts every later message up by one.
                        this.notifyItemRemoved(headerView == null ? index : index + 1);
                    }
                    String qt = entity.getTitle1();
                    actionHandler.appendUserMessage(qt);
                }
                if (entity.getExt() != null) {
                    // znySourceValue is read as a byte and stays 0 when absent. The activity click
                    // is tracked only when activitySourceValue is non-empty.
                    byte activityValue = 0;
                    String activitySourceValue = "";
                    if (entity.getExt().containsKey("znySourceValue")) {
                        activityValue = entity.getExt().getByte("znySourceValue");
                    }
                    if (entity.getExt().containsKey("activitySourceValue")) {
                        activitySourceValue = entity.getExt().getString("activitySourceValue");
                    }
                    if (!TextUtils.isEmpty(activitySourceValue)) {
                        String dest = entity.getDest();
                        actionHandler.trackActivityClick(activitySourceValue, entity.getTitle1(), dest, pos, actionHandler.getTextOfItem(index), activityValue);

                    }
                }
                break;
            }
            case 13: {
                if (entity.getExt() != null) {
                    String state = entity.getExt().getString("taskState");
                    if (!TextUtils.isEmpty(state)) {
                        int i;
                        // taskState "1", "2" and "3" map to 0, 1 and 2; any other state does
                        // nothing. For "1" the event is sent before the optional removal, while
                        // for "3" the removal comes before the event.
                        switch (state) {
                            case "1":
                                i = 0;
                                break;
                            case "2":
                                i = 1;
                                break;
                            case "3":
                                i = 2;
                                break;
                            default:
                                i = -1;
                                break;
                        }
                        switch (i) {
                            case 0:
                                JDMtaUtils.onClickWithPageId(context, "JDAI_INDEX_DoMission",
                                        "com.weltetia.app.mall.intelligent.assistant.view.activity.IntelligentAssistantMainActivity",
                                        entity.getTitle1(), "JDAI_INDEX");
                                if (entity.getExt().containsKey("disappearOnClick")) {
                                    boolean disappearOnClick = entity.getExt().getBooleanValue("disappearOnClick");
                                    if (disappearOnClick) {
                                        // Removal goes through the handler by index, unlike type
                                        // 8, which removes from the list directly.
                                        actionHandler.removeMessageAt(index);
                                    }
                                }
                                break;
                            case 1:
                                // Passes the whole ext object to the handler as share info before
                                // tracking the reward event, whose label is title1, an underscore
                                // and title2.
                                actionHandler.setShareInfo(entity.getExt());
                                JDMtaUtils.onClickWithPageId(context, "JDAI_INDEX_CollectReward",
                                        "com.weltetia.app.mall.intelligent.assistant.view.activity.IntelligentAssistantMainActivity",
                                        entity.getTitle1() + "_" + entity.getTitle2(), "JDAI_INDEX");
                                break;
                            case 2:
                                if (entity.getExt().containsKey("disappearOnClick")) {
                                    boolean disappearOnClick = entity.getExt().getBooleanValue("disappearOnClick");
                                    if (disappearOnClick) {
                                        actionHandler.removeMessageAt(index);
                                    }
                                }
                                JDMtaUtils.onClickWithPageId(context, "JDAI_INDEX_DoneMission",
                                        "com.weltetia.app.mall.intelligent.assistant.view.activity.IntelligentAssistantMainActivity",
                                        entity.getTitle1(), "JDAI_INDEX");

                                break;
                            default:
                                break;
                        }
                    }
                }
                break;
            }
            case 16: {
                if (entity.getExt() != null) {
                    // Uses the same activity tracking rule as type 8: znySourceValue defaults to
                    // 0, and nothing is sent unless activitySourceValue is non-empty.
                    byte activityValue = 0;
                    String activitySourceValue = "";
                    if (entity.getExt().containsKey("znySourceValue")) {
                        activityValue = entity.getExt().getByte("znySourceValue");
                    }
                    if (entity.getExt().containsKey("activitySourceValue")) {
                        activitySourceValue = entity.getExt().getString("activitySourceValue");
                    }
                    if (!TextUtils.isEmpty(activitySourceValue)) {
                        String dest = entity.getDest();
                        actionHandler.trackActivityClick(activitySourceValue, entity.getTitle1(), dest, pos, actionHandler.getTextOfItem(index), activityValue);
                    }
                }
                break;
            }
            case 18: {
                JDMtaUtils.onClickWithPageId(context, "JDAI_INDEX_FAQAnswer",
                        "com.weltetia.app.mall.intelligent.assistant.view.activity.IntelligentAssistantMainActivity",
                        entity.getTitle1(), "JDAI_INDEX");
                break;
            }
            case 19: {
                // pos 1 tracks a like and any other value a dislike. Both read getAct() from
                // messages.get(index), so index has to be a valid message index here.
                if (pos == 1) {
                    JDMtaUtils.onClickWithPageId(context, "JDAI_INDEX_Like",
                            "com.weltetia.app.mall.intelligent.assistant.view.activity.IntelligentAssistantMainActivity",
                            messages.get(index).getAct(), "JDAI_INDEX");
                } else {
                    JDMtaUtils.onClickWithPageId(context, "JDAI_INDEX_Dislike",
                            "com.weltetia.app.mall.intelligent.assistant.view.activity.IntelligentAssistantMainActivity",
                            messages.get(index).getAct(), "JDAI_INDEX");
                }
                break;
            }
            default:
                break;
        }
        // Runs for every template, including unknown ones, and is skipped only on the type 12 path
        // that returned earlier.
        handleAction(entity);
    }
}
