/*
 * Builds the assistant's settings list from ConfigurationItem objects each time the page resumes:
 * onResume asks SettingPresenter to load the items, and showConfigItems rebuilds the rows in
 * settingItemContainer. Each item's type picks a row layout, and dividers are inserted between
 * neighbouring rows. Every row carries its list index as a tag and shares one ItemClickListener,
 * which leads to openItem. The voice switch reports through onVoiceSwitchChanged. Result codes 100
 * or 101 coming back from a started page are passed on to this page's caller, and then this page
 * closes.
 */
package com.jd.lib.intelligentassistance.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jd.lib.intelligentassistance.R;
import com.jd.lib.intelligentassistance.model.entity.ConfigurationItem;
import com.jd.lib.intelligentassistance.mvp.navigator.SettingNavigator;
import com.jd.lib.intelligentassistance.presenter.SettingPresenter;
import com.jd.lib.intelligentassistance.view.ConfigListView;
import com.jd.lib.intelligentassistance.view.listener.ItemClickListener;
import com.jd.lib.intelligentassistance.view.listener.SwitchCheckListener;
import com.weltetia.cleanmvp.presenter.BaseNavigator;
import com.weltetia.cleanmvp.presenter.BasePresenter;
import com.weltetia.cleanmvp.ui.MvpBaseActivity;
import com.weltetia.common.utils.JDImageUtils;
import com.weltetia.jdsdk.mta.JDMtaUtils;

import java.util.List;

/**
 * 设置页面
 */
public class AssistantSettingActivity extends MvpBaseActivity<SettingPresenter, SettingNavigator> implements ConfigListView {

    private View backView;
    private LayoutInflater layoutInflater;
    private LinearLayout settingItemContainer;
    private ItemClickListener clickListener;
    /**
     * Checkbox of the most recently built SWITCH row; it is replaced on every call to
     * showConfigItems.
     */
    private CheckBox voiceSwitch;

    @Override
    protected BaseNavigator createNavigator() {
        return new SettingNavigator();
    }

    @Override
    protected BasePresenter createPresenter() {
        return new SettingPresenter(this);
    }

    @Override
    protected int createLayout() {
        return R.layout.assistant_setting_page_activity;
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        statusBarTransparentEnable = false;
        statusBarTintEnable = false;
        super.onCreate(savedInstanceState);
        setPageId("JDAI_SETTINGS");
        layoutInflater = LayoutInflater.from(this);
        backView = findViewById(R.id.back);
        settingItemContainer = findViewById(R.id.settingItemView);
        // The same listener handles the back view and, later, every item row, so it has to tell
        // them apart itself.
        clickListener = new ItemClickListener(this);
        backView.setOnClickListener(clickListener);
    }

    @Override
    public boolean isRetain() {
        return false;
    }

    //更新配置
    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume, not once in onCreate, re-queries the items after returning
        // from a sub-page.
        getPresenter().loadConfigItems();
    }

    @Override
    public final void closePage() {
        finish();
    }

    @Override
    public final void showConfigItems(List<ConfigurationItem> configItems) {
        // Starts from an empty container and always puts one divider at the top, even when
        // configItems is empty, so repeated loads do not stack rows.
        settingItemContainer.removeAllViews();
        int rowHeight;
        View tableLine = layoutInflater.inflate(R.layout.assistant_setting_line_type, null);
        // Dividers span the full width and are chat_timbre_divider_height tall.
        tableLine.setLayoutParams(new TableLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.chat_timbre_divider_height)));
        settingItemContainer.addView(tableLine);
        for (int i = 0; i < configItems.size(); i++) {
            View itemView = null;
            ConfigurationItem configItem = configItems.get(i);
            String configType = configItem.getType();
            if (!TextUtils.isEmpty(configType)) {
                // A divider goes between two rows only when neither is a SEPARATOR. Example with
                // types TXT, SWITCH, SEPARATOR, IMG: top divider, TXT, divider, SWITCH, separator
                // row, IMG. An item with an empty type adds nothing itself, but because its type
                // is not SEPARATOR, the next item still gets a divider.
                if (i > 0 && !configType.equals("SEPARATOR") && !"SEPARATOR".equals(configItems.get(i - 1).getType())) {
                    View tableLine1 = layoutInflater.inflate(R.layout.assistant_setting_line_type, null);
                    tableLine1.setLayoutParams(new TableLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.chat_timbre_divider_height)));
                    settingItemContainer.addView(tableLine1);
                }

                switch (configType) {
                    case "VOICE":
                        itemView = layoutInflater.inflate(R.layout.assistant_setting_item_type_txt, null);
                        rowHeight = getResources().getDimensionPixelSize(R.dimen.configItemRowHeight);
                        // Content rows use configItemRowHeight; SEPARATOR rows use
                        // configItemIntervalRowHeight instead.
                        itemView.setLayoutParams(new TableLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, rowHeight));
                        ((TextView) itemView.findViewById(R.id.settingItemName)).setText(configItem.getName());
                        // Shows the presenter's voice name followed by the open label when
                        // broadcast is on, otherwise only the close label; the item's own value is
                        // not used for this row.
                        String voicemValue = getPresenter().isVoiceBroadcastOn() ? getPresenter().getVoiceName() + " " + getResources().getString(R.string.open) : getResources().getString(R.string.close);
                        ((TextView) itemView.findViewById(R.id.currentNickname)).setText(voicemValue);
                        if (configItem.isHasRedPoint()) {
                            itemView.findViewById(R.id.red_point).setVisibility(View.VISIBLE);
                        } else {
                            itemView.findViewById(R.id.red_point).setVisibility(View.GONE);
                        }
                        // The arrow is shown only when the item has a destination to open.
                        if (TextUtils.isEmpty(configItem.getDestination())) {
                            itemView.findViewById(R.id.rightArrows).setVisibility(View.GONE);
                        } else {
                            itemView.findViewById(R.id.rightArrows).setVisibility(View.VISIBLE);
                        }
                        if (!TextUtils.isEmpty(configItem.getValueId())) {
                            // VOICE and TXT rows write their value id under the same preference
                            // key, so when several items carry one, the last such item in the list
                            // wins.
                            putStringToPreference("chat_timbre_toneId", configItem.getValueId());
                        }
                        break;
                    case "SEPARATOR":
                        itemView = layoutInflater.inflate(R.layout.assistant_setting_item_type_separator, null);
                        rowHeight = getResources().getDimensionPixelSize(R.dimen.configItemIntervalRowHeight);
                        itemView.setLayoutParams(new TableLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, rowHeight));
                        break;
                    case "SWITCH":
                        itemView = layoutInflater.inflate(R.layout.assistant_setting_item_type_switch, null);
                        rowHeight = getResources().getDimensionPixelSize(R.dimen.configItemRowHeight);
                        itemView.setLayoutParams(new TableLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, rowHeight));
                        ((TextView) itemView.findViewById(R.id.settingItemName)).setText(configItem.getName());
                        voiceSwitch = itemView.findViewById(R.id.voiceBroadcastSwitch);
                        boolean voiceChecked = false;
                        // For these two sources the stored voice-open state is used unless a
                        // playing setting is stored. In that case the if block has no break and
                        // falls through to default.
                        switch (getPresenter().getSource()) {
                            case "depreciateNotification":
                            case "arrivalGoods":
                                if (!getPresenter().hasPlayingSetting()) {
                                    voiceChecked = getPresenter().isVoiceOpen();
                                    break;
                                }
                            default:
                                voiceChecked = getPresenter().isVoiceBroadcastOn();
                                break;
                        }
                        // The checked state is set before the listener is attached, so filling in
                        // the stored value does not call onVoiceSwitchChanged or record a switch
                        // event.
                        voiceSwitch.setChecked(voiceChecked);
                        voiceSwitch.setOnCheckedChangeListener(new SwitchCheckListener(AssistantSettingActivity.this));
                        break;
                    case "IMG":
                        itemView = layoutInflater.inflate(R.layout.assistant_setting_item_type_img, null);
                        rowHeight = getResources().getDimensionPixelSize(R.dimen.configItemRowHeight);
                        itemView.setLayoutParams(new TableLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, rowHeight));
                        ((TextView) itemView.findViewById(R.id.settingItemName)).setText(configItem.getName());
                        // Loads the image whose address is the item's value into the row's preview
                        // view.
                        JDImageUtils.displayImage(configItem.getValue(), (SimpleDraweeView) itemView.findViewById(R.id.sketchMap));
                        break;
                    case "TXT":
                        itemView = layoutInflater.inflate(R.layout.assistant_setting_item_type_txt, null);
                        rowHeight = getResources().getDimensionPixelSize(R.dimen.configItemRowHeight);
                        itemView.setLayoutParams(new TableLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, rowHeight));
                        ((TextView) itemView.findViewById(R.id.settingItemName)).setText(configItem.getName());
                        ((TextView) itemView.findViewById(R.id.currentNickname)).setText(configItem.getValue());
                        if (configItem.isHasRedPoint()) {
                            itemView.findViewById(R.id.red_point).setVisibility(View.VISIBLE);
                        } else {
                            itemView.findViewById(R.id.red_point).setVisibility(View.GONE);
                        }
                        if (TextUtils.isEmpty(configItem.getDestination())) {
                            itemView.findViewById(R.id.rightArrows).setVisibility(View.GONE);
                        } else {
                            itemView.findViewById(R.id.rightArrows).setVisibility(View.VISIBLE);
                        }
                        if (!TextUtils.isEmpty(configItem.getValueId())) {
                            putStringToPreference("chat_timbre_toneId", configItem.getValueId());
                        }
                        break;
                    // Unknown types build no row, though a divider may already have been added for
                    // them above.
                    default:
                        break;
                }

                if (itemView != null) {
                    // The tag keeps the index into configItems, which differs from the child index
                    // because dividers are children of the container too; separator rows are
                    // tagged and clickable as well.
                    itemView.setTag(i);
                    settingItemContainer.addView(itemView);
                    itemView.setOnClickListener(clickListener);
                }
            }
        }
    }

    @Override
    public final void openItem(int position) {
        // When the presenter has no destination for this position, nothing opens and no event is
        // recorded; otherwise the page is opened first and the click is then logged with that
        // position's event id.
        String pageUrl = getPresenter().getDestination(position);
        if (!TextUtils.isEmpty(pageUrl)) {
            SettingNavigator.openDestination(this, pageUrl);
            JDMtaUtils.onClickWithPageId(this, getPresenter().getEventId(position), AssistantSettingActivity.class.getName(), "", "", "JDAI_SETTINGS");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 and 101 are the codes the nickname and background pages set on success; either one
        // is handed on unchanged to this page's caller, and this page closes too. Any other result
        // leaves the page open, and onResume then reloads the items.
        if (resultCode == 100) {
            setResult(100);
            finish();
        }
        if (resultCode == 101) {
            setResult(101);
            finish();
        }
    }

    @Override
    public final void onVoiceSwitchChanged(boolean voiceChecked) {
        // The presenter stores the new state first; the event then records it as "On" or "Off".
        getPresenter().setVoiceBroadcast(voiceChecked);
        JDMtaUtils.onClickWithPageId(this, "JDAI_SETTINGS_VoiceSwitch", AssistantSettingActivity.class.getName(), voiceChecked ? "On" : "Off", "JDAI_SETTINGS");
    }

    @Override
    public void finish() {
        super.finish();
    }
}
