/*
 * Lets the user preview and apply a chat background with matching message bubble colours. On each
 * resume the presenter loads the backgrounds, and showBackgrounds draws the list, the background
 * image and both bubbles from its current state. previewBackground(position) shows one item and
 * moves the selection in both presenter and adapter. Leaving compares the selected and applied
 * positions and asks whether to save when they differ. A completed apply posts a close event,
 * returns result 101 and finishes.
 */
package com.jd.lib.intelligentassistance.view.activity;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jd.lib.intelligentassistance.R;
import com.jd.lib.intelligentassistance.mvp.navigator.ChatBackgroundNavigator;
import com.jd.lib.intelligentassistance.presenter.ChatBackgroundPresenter;
import com.jd.lib.intelligentassistance.view.PageView;
import com.jd.lib.intelligentassistance.view.chat.ChatBubbleAdapter;
import com.weltetia.cleanmvp.common.BaseEvent;
import com.weltetia.cleanmvp.presenter.BaseNavigator;
import com.weltetia.cleanmvp.presenter.BasePresenter;
import com.weltetia.cleanmvp.ui.MvpBaseActivity;
import com.weltetia.common.ui.JDDialog;
import com.weltetia.common.ui.JDDialogFactory;
import com.weltetia.common.utils.JDImageUtils;
import com.weltetia.jdsdk.mta.JDMtaUtils;
import com.weltetia.jdsdk.widget.ToastUtils;

import de.greenrobot.event.EventBus;

/**
 * 背景设置页面
 */
public class ChatBackgroundSettingActivity extends MvpBaseActivity<ChatBackgroundPresenter, ChatBackgroundNavigator> implements PageView {

    private ImageView backButton;
    private TextView applyButton;
    private TextView recoverDefaultButton;
    private RecyclerView backgroundList;
    private LinearLayout toMallLayout;
    private SimpleDraweeView chatBackgroundImage;
    private ChatBubbleAdapter chatBubbleAdapter;
    private TextView sendMessageBubble;
    private TextView receiveMessageBubble;
    private GradientDrawable sendBubbleDrawable;
    private GradientDrawable receiveBubbleDrawable;
    /**
     * Eight values, an x and y radius for each corner clockwise from top-left, filled once in
     * onCreate from chatBubbleCornersRadius.
     */
    private float[] topCornerRadii;
    private float[] bottomCornerRadii;

    @Override
    protected BaseNavigator createNavigator() {
        return new ChatBackgroundNavigator(this);
    }

    @Override
    protected BasePresenter createPresenter() {
        return new ChatBackgroundPresenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getPresenter().loadBackgrounds();
    }

    @Override
    protected int createLayout() {
        return R.layout.chat_background_setting_page_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        statusBarTransparentEnable = false;
        statusBarTintEnable = false;
        super.onCreate(savedInstanceState);
        setPageId("JDAI_BACKGROUNDSETTINGS");
        backButton = findViewById(R.id.back);
        applyButton = findViewById(R.id.apply);
        toMallLayout = findViewById(R.id.toMall);
        recoverDefaultButton = findViewById(R.id.recoverDefault);
        chatBackgroundImage = findViewById(R.id.chatBackground);
        backgroundList = findViewById(R.id.chatBackgroundList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        backgroundList.setLayoutManager(linearLayoutManager);
        sendMessageBubble = findViewById(R.id.sendMessageBubble);
        receiveMessageBubble = findViewById(R.id.receiveMessageBubble);
        // The adapter starts with whatever wares and selection the presenter holds now, and
        // showBackgrounds refreshes both after loading.
        chatBubbleAdapter = new ChatBubbleAdapter(this, getPresenter().getWares(), getPresenter().getSelectedPosition());
        backgroundList.setAdapter(chatBubbleAdapter);
        // The receive drawable is made once and only recoloured later, while the send drawable is
        // rebuilt each time because its gradient colours are passed to the constructor.
        receiveBubbleDrawable = new GradientDrawable();
        float bubbleRadii = getResources().getDimension(R.dimen.chatBubbleCornersRadius);
        // With radius r, topCornerRadii leaves only the top-left corner square and
        // bottomCornerRadii only the top-right one; the receive bubble uses the first and the send
        // bubble the second.
        topCornerRadii = new float[]{0, 0, bubbleRadii, bubbleRadii, bubbleRadii, bubbleRadii, bubbleRadii, bubbleRadii};
        bottomCornerRadii = new float[]{bubbleRadii, bubbleRadii, 0, 0, bubbleRadii, bubbleRadii, bubbleRadii, bubbleRadii};
        receiveBubbleDrawable.setCornerRadii(topCornerRadii);
        backButton.setOnClickListener(new ChatBgBackListener(this));
        applyButton.setOnClickListener(new ChatBgSaveListener(this));
        toMallLayout.setOnClickListener(new ChatBgNavigatorListener(this));
        recoverDefaultButton.setOnClickListener(new ChatBgDefaultListener(this));
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public boolean isRetain() {
        return false;
    }

    @Override
    public final void showBackgrounds() {
        // Hands the loaded wares and selection to the adapter, which otherwise still holds what it
        // got in onCreate.
        chatBubbleAdapter.setWares(getPresenter().getWares());
        chatBubbleAdapter.setSelectedPosition(getPresenter().getSelectedPosition());
        chatBubbleAdapter.notifyDataSetChanged();
        JDImageUtils.displayImage(getPresenter().getBackgroundUrl(), chatBackgroundImage, null, false);
        // Left-to-right gradient over the presenter's send colours; the corners must be set again
        // on each new drawable.
        sendBubbleDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, getPresenter().getSendBubbleColors());
        sendBubbleDrawable.setCornerRadii(bottomCornerRadii);
        receiveBubbleDrawable.setColor(getPresenter().getReceiveBubbleColor());
        sendMessageBubble.setBackgroundDrawable(sendBubbleDrawable);
        receiveMessageBubble.setBackgroundDrawable(receiveBubbleDrawable);
    }

    @Override
    public final void previewBackground(int position) {
        // Only the preview and the selection change here; the applied position stays as it was,
        // and that is what finish compares against.
        JDImageUtils.displayImage(getPresenter().getBackgroundUrlAt(position), chatBackgroundImage, null, false);
        getPresenter().selectPosition(position);
        chatBubbleAdapter.setSelectedPosition(position);
        chatBubbleAdapter.notifyDataSetChanged();
        sendBubbleDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, getPresenter().getSendBubbleColorsAt(position));
        sendBubbleDrawable.setCornerRadii(bottomCornerRadii);
        receiveBubbleDrawable.setColor(getPresenter().getReceiveBubbleColorAt(position));
        sendMessageBubble.setBackgroundDrawable(sendBubbleDrawable);
        receiveMessageBubble.setBackgroundDrawable(receiveBubbleDrawable);
        // The event parameter joins the position and the ware's background id with an underscore,
        // e.g. position 2 gives "2_" followed by that id.
        JDMtaUtils.onClickWithPageId(this, "JDAI_BACKGROUNDSETTINGS_Preview", ChatBackgroundSettingActivity.class.getName(), position + "_" + getPresenter().getWares().get(position).getBgId(), "JDAI_BACKGROUNDSETTINGS");
    }

    @Override
    public void finish() {
        // Closing with an unapplied selection shows a save prompt instead of finishing, with its
        // left and right buttons going to DiscardCancelListener and ChatBgConfirmListener;
        // otherwise the page closes directly.
        if (getPresenter().getSelectedPosition() != getPresenter().getAppliedPosition()) {
            JDDialog jdDialog = JDDialogFactory.getInstance().createJdDialogWithStyle2(this, "是否保存当前设置？", "取消", "保存");
            jdDialog.setOnLeftButtonClickListener(new DiscardCancelListener(this));
            jdDialog.setOnRightButtonClickListener(new ChatBgConfirmListener(this));
            jdDialog.show();
        } else {
            super.finish();
        }
    }

    @Override
    public final void onBackgroundApplied() {
        // The "closeSettingPage" event goes to the default EventBus, and result 101 makes
        // AssistantSettingActivity finish with 101 as well. finish here is the override above, so
        // the page closes at once only if the selected and applied positions already match.
        EventBus.getDefault().post(new BaseEvent("closeSettingPage"));
        setResult(101);
        finish();
    }

    @Override
    public final void showToast(String statusCode) {
        // Shows no message: it only records the apply click, with the given status code as the
        // event parameter.
        JDMtaUtils.onClickWithPageId(this, "JDAI_BACKGROUNDSETTINGS_Apply", ChatBackgroundSettingActivity.class.getName(), statusCode, "JDAI_BACKGROUNDSETTINGS");
    }

    @Override
    public final void showNetworkFailure() {
        // Shows a short toast with the shared network-failure string.
        ToastUtils.showToast(this, getResources().getString(R.string.network_failed));
    }
}
