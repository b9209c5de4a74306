/*
 * Connects the assistant chat screen to AssistantInteractor and turns the interactor's timed
 * events into view calls. Two inputs start a session: launch arguments read by initFromBundle, and
 * the sdkInitComplete event. startSessionIfReady sends one "enter" request, chosen by page source,
 * only after both have arrived, and three boolean fields track this. Incoming chat messages set
 * the input mode, may speak the first title, update guide entries in the chat data list and report
 * exposures. Most other methods read skin config from the interactor's data store and fall back to
 * "", 0 or null, while a volume receiver stops speech when the ring volume reaches zero.
 */
package com.jd.lib.intelligentassistance.presenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.jd.framework.json.JDJSONObject;
import com.jd.lib.intelligentassistance.model.entity.AdoptSignInInfoEntity;
import com.jd.lib.intelligentassistance.model.entity.ChatMessageDataEntity;
import com.jd.lib.intelligentassistance.model.entity.ChatMessageEntity;
import com.jd.lib.intelligentassistance.model.entity.EggsInfoEntity;
import com.jd.lib.intelligentassistance.model.entity.ExtendFunctionBean;
import com.jd.lib.intelligentassistance.model.entity.HomeSmartGuideConfigEntity;
import com.jd.lib.intelligentassistance.model.entity.IntelligentAssistantBubbleInfoEntity;
import com.jd.lib.intelligentassistance.model.entity.IntelligentAssistantConfigEntity;
import com.jd.lib.intelligentassistance.model.entity.NewFunctionNoticeInfoEntity;
import com.jd.lib.intelligentassistance.model.entity.RankInfo;
import com.jd.lib.intelligentassistance.model.entity.UpgradeRewardEntity;
import com.jd.lib.intelligentassistance.model.entity.UpgradeRewardInfoEntity;
import com.jd.lib.intelligentassistance.model.entity.WareEntity;
import com.jd.lib.intelligentassistance.model.event.TimedEvent;
import com.jd.lib.intelligentassistance.interactor.AssistantInteractor;
import com.jd.lib.intelligentassistance.view.ChatActionHandler;
import com.jd.lib.intelligentassistance.view.activity.EmptyFullAssistantView;
import com.weltetia.cleanmvp.common.BaseEvent;
import com.weltetia.cleanmvp.presenter.BasePresenter;
import com.weltetia.cleanmvp.presenter.IBaseUI;
import com.weltetia.common.permission.PermissionHelper;
import com.weltetia.corelib.utils.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every model call goes through the single AssistantInteractor built in the constructor, so the
 * presenter and the view share its data store and chat data list.
 */
public final class IntelligentAssistantPresenter extends BasePresenter<ChatActionHandler> {

    /**
     * Kept for the interactor, the system audio service and registering the volume receiver.
     */
    private Context context;
    /**
     * Set by initFromBundle once a non-empty "from" value has been read. It is one of the two
     * conditions startSessionIfReady needs.
     */
    private boolean hasArguments;
    /**
     * Set when the sdkInitComplete event for this session arrives. It is the other condition
     * startSessionIfReady needs.
     */
    private boolean sdkInitialized;
    /**
     * Set by startSessionIfReady before it sends the enter request. The event handler checks it so
     * the request is not sent twice.
     */
    private boolean sessionStarted;
    private AssistantInteractor model;
    /**
     * Read only by VolumeReceiver to get the ring stream volume.
     */
    private AudioManager audioManager;
    /**
     * Holds the receiver created by the most recent registerVolumeReceiver call, or null if no
     * call has been made yet.
     */
    private VolumeReceiver volumeReceiver;

    @Override
    protected IBaseUI createNullObject() {
        return new EmptyFullAssistantView();
    }

    @Override
    protected void onAttach(IBaseUI ui) {
    }

    @Override
    protected void onDetach(IBaseUI ui) {
    }

    /**
     * The interactor gets the same context, so the presenter and the model work on one Android
     * context.
     */
    public IntelligentAssistantPresenter(Context context) {
        this.context = context;
        model = new AssistantInteractor(this.context);
        audioManager = (AudioManager) this.context.getSystemService(Context.AUDIO_SERVICE);
    }

    public void initAssistant() {
        model.initAssistant();
    }

    public String getFrom() {
        return model.getPageSourceText();
    }

    public String getResCode() {
        return model.getResCode();
    }

    @Override
    protected void onSuspend() {
    }

    @Override
    public void onEvent(BaseEvent event) {
    }

    @Override
    public void onEventMainThread(BaseEvent event) {

    }

    public void requestGrowthRank() {
        model.requestGrowthRank();
    }

    /**
     * Handles every event the interactor posts on the main thread. Each event type string maps to
     * one branch, and unknown types are ignored.
     */
    public void onEventMainThread(TimedEvent event) {
        // Only events stamped with the interactor's current start time are handled, so events
        // stamped for any other session are dropped.
        if (event.getDelayMillis() == model.getStartTime()) {
            switch (event.getType()){
                // Completes one half of the startup handshake. If initFromBundle has already
                // supplied the arguments, the session starts here.
                case "sdkInitComplete":
                    sdkInitialized = true;
                    // The flag guard stops a second enter request if initFromBundle already
                    // started the session.
                    if(!sessionStarted){
                        startSessionIfReady();
                    }
                    break;
                case "initSdk_fail":
                    // The SDK failed to start, so no session starts and the view shows its failure
                    // state.
                    getUI().showInitSdkFailed();
                    break;
                case "getIntelligentAssistantConfigComplete":
                    getUI().refreshPageData();
                    break;
                // Runs over the interactor's pending messages in order and calls
                // updateRewardAndEggs afterwards, even when there are no pending messages.
                case "chatMessage":
                    // A stored resCode hides the price-reduce notice before any message is examined.
                    if (!TextUtils.isEmpty(model.getResCode())) {
                        getUI().hidePriceInput();
                    }
                    // The chain checks the data store and the list for null, and it checks that
                    // the list is not empty.
                    if (model.getDataStore() != null && model.getDataStore().getPendingMessages() != null && model.getDataStore().getPendingMessages().size() > 0) {
                        for (ChatMessageEntity entity : model.getDataStore().getPendingMessages()) {
                            // A null entry returns from the whole handler, so later entries and
                            // the closing updateRewardAndEggs call are skipped.
                            if (entity == null) {
                                return;
                            }
                            //根据type判断消息的类型
                            int type = entity.getTemplateId();
                            // One buffer per message collects the values that templates 9 and 16
                            // report as exposures.
                            StringBuffer sb = new StringBuffer();
                            // The input mode is set again for every message, so the last pending
                            // message decides the final mode. Only ACT_GUESS_PRICE with a
                            // guessingResult key other than 1 switches to numeric input, and
                            // ACT_GUESS_PRICE without that key leaves the mode unchanged.
                            if ("ACT_GUESS_PRICE".equals(entity.getAct())) {
                                // Reads the first template entry without a size check. The
                                // template list must hold at least one entry when the act is
                                // ACT_GUESS_PRICE.
                                if (entity.getTemplateList().get(0).getExt() != null && entity.getTemplateList().get(0).getExt().containsKey("guessingResult")) {
                                    int guessingResult = entity.getTemplateList().get(0).getExt().getIntValue("guessingResult");
                                    if (guessingResult == 1) {//1-没中奖
                                        getUI().setTextInput();
                                    } else {//猜中了 游戏结束 展示红包
                                        getUI().setNumericInput();
                                    }
                                }
                            } else {
                                getUI().setTextInput();
                            }
                            // Every act except ACT_PRICE_REDUCE hides the price input, so it stays
                            // visible only while such messages arrive.
                            if (!TextUtils.equals("ACT_PRICE_REDUCE", entity.getAct())) {
                                getUI().hidePriceInput();
                            }
                            // Only template ids 2, 9, 13, 14 and 16 get extra handling here. Any
                            // other id only affects the input mode set above.
                            switch (type) {
                                case 2:
                                    if (entity.getTemplateList() != null && entity.getTemplateList().size() > 0) {
                                        String voiceText = entity.getTemplateList().get(0).getTitle1();
                                        // An ext flag isShutUp set to true leaves this switch at
                                        // once, so nothing is spoken for this message and the loop
                                        // moves to the next one.
                                        if (entity.getTemplateList().get(0).getExt() != null && entity.getTemplateList().get(0).getExt().containsKey("isShutUp")) {
                                            boolean isShutUp = entity.getTemplateList().get(0).getExt().getBoolean("isShutUp");
                                            if (isShutUp) {
                                                break;
                                            }
                                        }

                                        // For these two page sources speech is skipped unless a
                                        // play setting exists or voice is open. The continue skips
                                        // speakText and goes on to the next message. The page
                                        // source must be non-null, because a switch on a null
                                        // String throws NullPointerException.
                                        switch (model.getPageSourceText()) {
                                            case "arrivalGoods":
                                            case "depreciateNotification":
                                                if (!model.hasPlaySetting() && !model.isOpenVoice()) {
                                                    continue;
                                                }
                                                break;
                                        }
                                        // Speaks the first template's title1 through the
                                        // interactor's synthesizer.
                                        speakText(voiceText);
                                    }
                                    break;
                                case 9://商品多选信息流
                                    if (entity.getTemplateList() != null && entity.getTemplateList().size() > 0) {
                                        // An action of "none" on the first entry turns off
                                        // exposure reporting for the whole message.
                                        if (entity.getTemplateList().get(0) != null && !"none".equals(entity.getTemplateList().get(0).getAction())) {
                                            // Joins each non-empty title4 with "-". Titles "a" and
                                            // "b" give "a-b-", and the trailing dash is removed
                                            // before reporting.
                                            for (ChatMessageDataEntity dataEntity : entity.getTemplateList()) {
                                                String output = dataEntity.getTitle4();
                                                if (!TextUtils.isEmpty(output)) {
                                                    sb.append(output).append("-");
                                                }
                                            }
                                            if (sb.length() > 0) {
                                                sb.deleteCharAt(sb.length() - 1);
                                                //上报商卡曝光
                                                getUI().trackEntryClick("JDAI_INDEX_ProductZoneExpo", entity.getAct(), sb.toString());
                                            }
                                        }
                                    }
                                    break;
                                case 13://引导语
                                    if (entity.getTemplateList() != null && entity.getTemplateList().size() > 0) {
                                        // Index 0 is skipped, and entries from index 1 onward go
                                        // to the end of the shared chat data list. With three
                                        // entries, two are added.
                                        for (int i = 1; i < entity.getTemplateList().size(); i++) {
                                            model.getChatDataList().add(entity.getTemplateList().get(i));
                                        }
                                    }
                                    break;
                                case 14://指引标识
                                    // The view's share info is read before the loop, so every
                                    // matching entry gets the same action, dest and retVal.
                                    JDJSONObject guideSignRetObject = getUI().getShareInfo();
                                    if (entity.getTemplateList() != null && entity.getTemplateList().size() > 0) {
                                        // Finds entries in the chat data list whose title4 equals
                                        // the first template's title4. A null title4 in the
                                        // template matches nothing.
                                        for (int i = 0; i < model.getChatDataList().size(); i++) {
                                            //通过title4关联修改聊天信息
                                            if (entity.getTemplateList().get(0).getTitle4() != null && entity.getTemplateList().get(0).getTitle4().equals(model.getChatDataList().get(i).getTitle4())) {
                                                //点击指引标识只响应一次
                                                model.getChatDataList().get(i).getExt().put("taskState", "3");
                                                // Marks the matched entry so it reacts to a click
                                                // only once. Each matched entry must have a non-null
                                                // ext map.
                                                model.getChatDataList().get(i).getExt().put("disappearOnClick", true);
                                                if (guideSignRetObject != null) {
                                                    // Action is always copied from the share info. Dest
                                                    // and retVal are copied only when their keys are
                                                    // present, otherwise the earlier values stay.
                                                    model.getChatDataList().get(i).setAction(guideSignRetObject.getString("action"));
                                                    if (guideSignRetObject.containsKey("dest")) {
                                                        model.getChatDataList().get(i).setDest(guideSignRetObject.getString("dest"));
                                                    }
                                                    if (guideSignRetObject.containsKey("retVal")) {
                                                        model.getChatDataList().get(i).setRetVal(guideSignRetObject.getString("retVal"));
                                                    }
                                                }
                                            }
                                        }

                                        // After the guide entries are updated, the first title is
                                        // spoken under the same page-source rule as template 2.
                                        String voiceText = entity.getTemplateList().get(0).getTitle1();
                                        switch (model.getPageSourceText()) {
                                            case "arrivalGoods":
                                            case "depreciateNotification":
                                                if (!model.hasPlaySetting() && !model.isOpenVoice()) {
                                                    continue;
                                                }
                                                break;
                                        }
                                        speakText(voiceText);
                                    }
                                    break;
                                case 16://重点活动信息流
                                    if (entity.getTemplateList() != null && entity.getTemplateList().size() > 0) {
                                        for (ChatMessageDataEntity dataEntity : entity.getTemplateList()) {
                                            // Joins each non-empty dest with the three-character
                                            // separator "@@@". Values "x" and "y" give "x@@@y@@@".
                                            String output = dataEntity.getDest();
                                            if (!TextUtils.isEmpty(output)) {
                                                sb.append(output).append("@@@");
                                            }
                                        }
                                        // The three deleteCharAt calls remove exactly one trailing
                                        // "@@@", so "x@@@y@@@" is reported as "x@@@y".
                                        if (sb.length() > 0) {
                                            sb.deleteCharAt(sb.length() - 1);
                                            sb.deleteCharAt(sb.length() - 1);
                                            sb.deleteCharAt(sb.length() - 1);
                                            //上报重点活动曝光
                                            getUI().trackEntryClick("JDAI_INDEX_ActivityExpo", entity.getAct(), sb.toString());
                                        }
                                    }
                                    break;
                            }
                        }
                    }
                    // Runs after the loop whether or not any message was handled, except when a
                    // null entry returned early.
                    getUI().updateRewardAndEggs();
                    break;
                case "changVolum":
                    // The message must be a decimal number within -128 to 127. Anything else makes
                    // Byte.parseByte throw NumberFormatException.
                    getUI().setRippleAmplitude(Byte.parseByte(event.getMessage()));
                    break;
                case "PhoneticRecognitionResult":
                    // Recognized speech is sent with intent "text" and page type 2, and it also
                    // appears in the chat as the user's message.
                    final String voiceText = event.getMessage();
                    model.sendVoiceProcess("text", 2, voiceText, null, "");
                    getUI().appendUserMessage(voiceText);
                    break;
                case "speakFinish":
                    // Both speakFinish and recognitionError call onVoiceSendClick. Only a finished
                    // speech also calls onSpeakFinished.
                    getUI().onVoiceSendClick();
                    getUI().onSpeakFinished();
                    break;
                case "recognitionError":
                    getUI().onVoiceSendClick();
                    break;
                case "getGrowthValRankComplete":
                    // Each of the following completion events tells the view to read back the data
                    // the interactor has just stored.
                    getUI().updateRankingList();
                    break;
                case "getUpgradeRewardComplete":
                    getUI().showUpgradeRewardPopup();
                    break;
                case "getUpgradeRewardFail":
                    getUI().showUpgradeRewardFailed();
                    break;
                case "adoptComplete":
                    getUI().handleAdoptResult(model.getAdoptResult());
                    break;
                case "getAdoptSignInInfoComplete":
                    getUI().updateAdoptInfo(model.getSignInInfo());
                    break;
                default:
                    break;
            }
        }
    }


    /**************************************界面获取的数据  start***********************************/

    public String getRanking() {
        // The getters below return "" or null when rank data is missing, but this one does not
        // check, so rank data must be loaded before it is called.
        return model.getDataStore().getRankData().getRanking();
    }

    public String getNickname() {
        // These rank getters return "" or null while no rank data has been loaded, and they assume
        // the data store itself is not null.
        return model.getDataStore().getRankData() == null ? "" : model.getDataStore().getRankData().getNickname();
    }

    public String getGrowthValue() {
        return model.getDataStore().getRankData() == null ? "" : model.getDataStore().getRankData().getGrowthVal();
    }

    public String getLevel() {
        return model.getDataStore().getRankData() == null ? "" : model.getDataStore().getRankData().getLevel();
    }

    public List<RankInfo> getRankList() {
        return model.getDataStore().getRankData() == null ? null : model.getDataStore().getRankData().getRankList();
    }

    public boolean hasRankList(){
        // Returns false when the sign-in info or its xDInfo is missing. Otherwise it returns the
        // server's hasRankList flag.
        return model.getDataStore().getSignInInfo() != null && model.getDataStore().getSignInInfo().getxDInfo() != null ? model.getDataStore().getSignInInfo().getxDInfo().isHasRankList() : false;
    }

    public AdoptSignInInfoEntity getAdoptSignInInfo() {
        return model.getSignInInfo();
    }

    /**
     * Builds a message with template id 0 and a single entry whose title1 is the given text. The
     * timestamp is in whole seconds, so 1234567 ms becomes 1234.
     */
    public static ChatMessageEntity createTextMessage(final String askString) {
        ChatMessageEntity entity = new ChatMessageEntity(0);
        entity.setTs(System.currentTimeMillis() / 1000);
        List<ChatMessageDataEntity> dataEntityList = new ArrayList<>();
        ChatMessageDataEntity dataEntity = new ChatMessageDataEntity();
        dataEntity.setTitle1(askString);
        dataEntityList.add(dataEntity);
        entity.setTemplateList(dataEntityList);
        return entity;
    }

    public static ChatMessageEntity createLoadingMessage() {
        // Same structure with template id 2. The single entry has an empty title1, "Loading" as
        // title2 and the buy-point flag set.
        ChatMessageEntity entity = new ChatMessageEntity(2);
        entity.setTs(System.currentTimeMillis() / 1000);
        List<ChatMessageDataEntity> dataEntityList = new ArrayList<>();
        ChatMessageDataEntity dataEntity = new ChatMessageDataEntity();
        dataEntity.setTitle1("");
        dataEntity.setTitle2("Loading");
        dataEntity.setBuyPoint(true);
        dataEntityList.add(dataEntity);
        entity.setTemplateList(dataEntityList);
        return entity;
    }

    public static ChatMessageEntity createTitleMessage(final String input) {
        // Uses template id 2 like the loading message, but the entry carries only the given
        // title1.
        ChatMessageEntity entity = new ChatMessageEntity(2);
        entity.setTs(System.currentTimeMillis() / 1000);
        List<ChatMessageDataEntity> dataEntityList = new ArrayList<>();
        ChatMessageDataEntity dataEntity = new ChatMessageDataEntity();
        dataEntity.setTitle1(input);
        dataEntityList.add(dataEntity);
        entity.setTemplateList(dataEntityList);
        return entity;
    }

    public boolean isShare() {
        return model.isShare();
    }

    public boolean isCanShake() {
        return model.isCanShake();
    }

    public boolean isOpenVoice() {
        return model.isOpenVoice();
    }

    public String getActionAt(int index) {
        return model.getActionAt(index);
    }

    /**
     * Runs at most once per session. Nothing happens until hasArguments and sdkInitialized are
     * both true, and sessionStarted is set before the request is sent.
     */
    private void startSessionIfReady() {
        if(hasArguments && sdkInitialized){
            sessionStarted = true;
            final String from = getFrom();
            // The page source picks the page type and text of the enter request. getFrom must be
            // non-null for the String switch.
            switch (from) {
                case "logisticsDetails":
                    // The logistics page sends its enter request with empty text.
                    model.sendVoiceProcess("enter", 6, "", null, "");
                    break;
                case "afterSale":
                    // The after-sale enter request needs both ids, sent as orderId_sku, for
                    // example "123_456". If either is empty no request is sent, but
                    // the session still counts as started.
                    if (!TextUtils.isEmpty(model.getOrderId()) && !TextUtils.isEmpty(model.getSku())) {
                        model.sendVoiceProcess("enter", 4,
                                model.getOrderId() + "_" + model.getSku(), null, "");
                    }
                    break;
                case "arrivalGoods":
                    // With a sku the text is "sku,state", for example "100,1". Without a sku only
                    // the subscribe state is sent, for example "1".
                    if (!TextUtils.isEmpty(model.getSku())) {
                        model.sendVoiceProcess("enter", 3,
                                model.getSku() + "," + String.valueOf(model.getSubscribeState()), null, "");
                    } else {
                        model.sendVoiceProcess("enter", 3,
                                String.valueOf(model.getSubscribeState()), null, "");
                    }
                    break;
                case "depreciateNotification":
                    // No enter request is sent when there is no sku, but sessionStarted is already
                    // true.
                    if (!TextUtils.isEmpty(model.getSku())) {
                        model.sendVoiceProcess("enter", 2, model.getSku(), null, "");
                    }
                    break;
                case "fromShared":
                    // Shared entry sends "1" when record-audio permission is granted and "2" when
                    // it is not. The permission check is given a bundle naming this class and
                    // "onCreate".
                    if (PermissionHelper.hasGrantedRecordAudio(PermissionHelper.generateBundle("IntelligentAssistant", IntelligentAssistantPresenter.this.getClass().getSimpleName(), "onCreate"))) {
                        model.sendVoiceProcess("enter", 7, "1", null, "");
                    } else {
                        model.sendVoiceProcess("enter", 7, "2", null, "");
                    }
                    break;
                case "fromGuessGame":
                    // The guess game always sends "1" and does not check the permission.
                    model.sendVoiceProcess("enter", 8, "1", null, "");
                    break;
                default:
                    // Any other page source, including an unlisted one, sends page type 1 with the
                    // same permission-based "1" or "2".
                    if (PermissionHelper.hasGrantedRecordAudio(PermissionHelper.generateBundle("IntelligentAssistant", IntelligentAssistantPresenter.this.getClass().getSimpleName(), "onCreate"))) {
                        model.sendVoiceProcess("enter", 1, "1", null, "");
                    } else {
                        model.sendVoiceProcess("enter", 1, "2", null, "");
                    }
                    break;
            }
            // The notice is shown once the request has been sent for every source. For afterSale
            // and depreciateNotification it is also shown when their ids were missing and no
            // request was sent.
            getUI().showNewFunctionNotice();
        }
    }

    /**
     * A null bundle or an empty "from" leaves the presenter without arguments, so the session
     * never starts from this call.
     */
    public void initFromBundle(Bundle bundle) {
        if (bundle != null) {
            String from = bundle.getString("from");
            if (!TextUtils.isEmpty(from)) {
                // The page source is stored before the switch so that startSessionIfReady and the
                // chatMessage handler see the same source.
                model.setPageSourceText(from);
                switch (from) {
                    case "depreciateNotification":
                        // The sku is read back when the enter request is built.
                        model.setSku(bundle.getString("sku"));
                        //当前购买价格
                        model.setCurrentPrice(bundle.getString("currentPrice"));
                        break;
                    case "afterSale":
                        model.setOrderId(bundle.getString("orderId"));
                        model.setSku(bundle.getString("sku"));
                        break;
                    case "arrivalGoods":
                        model.setSku(bundle.getString("sku"));
                        // The key is read as spelled. If it is missing, Bundle.getByte returns 0
                        // and that becomes the subscribe state.
                        model.setSubscribeState(bundle.getByte("subscibeState"));
                        break;
                    default:
                        break;
                }
                // Set only after the source-specific fields are stored, so the enter request built
                // right after sees them.
                hasArguments = true;
                // Arguments start the session directly on first launch, or while it has not
                // started yet (a message may have been answered before the config came). If the
                // SDK is not ready either, the start waits for the sdkInitComplete event.
                if(model.isFirstLaunch() || !sessionStarted){
                    startSessionIfReady();
                }
            }
        }
    }

    public void requestAdopt(String desc) {
        model.requestAdopt(desc);
    }

    public void setSpeechEnabled(boolean isNotify) {
        // Forwards the flag to the interactor's playing state.
        model.updatePlaying(isNotify);
    }

    public boolean isVoicePlayable() {
        return model.isVoicePlayable();
    }

    public boolean isPlayEnabled() {
        return model.isPlayEnabled();
    }

    public boolean hasPlaySetting() {
        return model.hasPlaySetting();
    }

    public void stopSpeech() {
        model.cancelSpeechSynthesizer();
    }

    public void speakText(String txt) {
        model.speakText(txt);
    }

    public String getToneId() {
        return model.getToneId();
    }

    public void setVoiceName(String voiceName) {
        model.setVoiceName(voiceName);
    }

    public void addChatMessage(ChatMessageEntity entity) {
        model.addChatMessage(entity);
    }

    public List<ChatMessageEntity> getMessages() {
        return model.getChatMessages();
    }

    public List<ChatMessageEntity> getChatMessageList() {
        // Returns the same pending list the chatMessage handler goes through, or null when the
        // data store is missing.
        return model.getDataStore() != null ? model.getDataStore().getPendingMessages() : null;
    }

    public String getTextInputHint() {
        return model.getTextInputHint();
    }

    public String getBackgroundImage1() {
        // Each image getter below returns "" when the skin config or its background is missing.
        // They assume the data store itself is not null.
        return model.getDataStore().getSkinConfig() != null && model.getDataStore().getSkinConfig().getBackground() != null ? model.getDataStore().getSkinConfig().getBackground().getImage1() : "";
    }

    public String getBackgroundImage3() {
        return model.getDataStore().getSkinConfig() != null && model.getDataStore().getSkinConfig().getBackground() != null ? model.getDataStore().getSkinConfig().getBackground().getImage3() : "";
    }

    public String getBackgroundImage4() {
        return model.getDataStore().getSkinConfig() != null && model.getDataStore().getSkinConfig().getBackground() != null ? model.getDataStore().getSkinConfig().getBackground().getImage4() : "";
    }

    public String getBackgroundImage5() {
        return model.getDataStore().getSkinConfig() != null && model.getDataStore().getSkinConfig().getBackground() != null ? model.getDataStore().getSkinConfig().getBackground().getImage5() : "";
    }

    public String getBackgroundImage6() {
        return model.getDataStore().getSkinConfig() != null && model.getDataStore().getSkinConfig().getBackground() != null ? model.getDataStore().getSkinConfig().getBackground().getImage6() : "";
    }

    public String getBackgroundImage7Text() {
        return model.getDataStore().getSkinConfig() != null && model.getDataStore().getSkinConfig().getBackground() != null ? model.getDataStore().getSkinConfig().getBackground().getImage7() : "";
    }

    public String getBackgroundImage13() {
        return model.getDataStore().getSkinConfig() != null && model.getDataStore().getSkinConfig().getBackground() != null ? model.getDataStore().getSkinConfig().getBackground().getImage13() : "";
    }

    public String getBackgroundImage14() {
        return model.getDataStore().getSkinConfig() != null && model.getDataStore().getSkinConfig().getBackground() != null ? model.getDataStore().getSkinConfig().getBackground().getImage14() : "";
    }

    public String getBackgroundImage15Text() {
        return model.getDataStore().getSkinConfig() != null && model.getDataStore().getSkinConfig().getBackground() != null ? model.getDataStore().getSkinConfig().getBackground().getImage15() : "";
    }

    public String getBackgroundImage9Text() {
        return model.getDataStore().getSkinConfig() != null && model.getDataStore().getSkinConfig().getBackground() != null ? model.getDataStore().getSkinConfig().getBackground().getImage9() : "";
    }

    public String getBackgroundImage10Text() {
        return model.getDataStore().getSkinConfig() != null && model.getDataStore().getSkinConfig().getBackground() != null ? model.getDataStore().getSkinConfig().getBackground().getImage10() : "";
    }

    public String getBackgroundImage11() {
        return model.getDataStore().getSkinConfig() != null && model.getDataStore().getSkinConfig().getBackground() != null ? model.getDataStore().getSkinConfig().getBackground().getImage11() : "";
    }

    public String getBackgroundImage20() {
        return model.getDataStore().getSkinConfig() != null && model.getDataStore().getSkinConfig().getBackground() != null ? model.getDataStore().getSkinConfig().getBackground().getImage20() : "";
    }

    public String getBackgroundImage12Text() {
        return model.getDataStore().getSkinConfig() != null && model.getDataStore().getSkinConfig().getBackground() != null ? model.getDataStore().getSkinConfig().getBackground().getImage12() : "";
    }

    public String getBackgroundImage16() {
        return model.getDataStore().getSkinConfig() != null && model.getDataStore().getSkinConfig().getBackground() != null ? model.getDataStore().getSkinConfig().getBackground().getImage16() : "";
    }

    public String getBackgroundImage17() {
        return model.getDataStore().getSkinConfig() != null && model.getDataStore().getSkinConfig().getBackground() != null ? model.getDataStore().getSkinConfig().getBackground().getImage17() : "";
    }

    public int getBackgroundColor4() {
        // Gives 0 (transparent) when the skin config or background is missing. The rgb value is
        // parsed without an emptiness check, so an empty or badly formed value makes
        // Color.parseColor throw.
        return model.getDataStore().getSkinConfig() != null && model.getDataStore().getSkinConfig().getBackground() != null ? Color.parseColor(model.getDataStore().getSkinConfig().getBackground().getRgb4()) : 0;
    }

    public int getBackgroundColor7() {
        return model.getDataStore().getSkinConfig() != null && model.getDataStore().getSkinConfig().getBackground() != null ? Color.parseColor(model.getDataStore().getSkinConfig().getBackground().getRgb7()) : 0;
    }

    public int getBackgroundColor1() {
        return model.getDataStore().getSkinConfig() != null && model.getDataStore().getSkinConfig().getBackground() != null ? Color.parseColor(model.getDataStore().getSkinConfig().getBackground().getRgb1()) : 0;
    }

    //进度条背景颜色
    public int getBackgroundColor5() {
        // This one and rgb6, rgb8 and rgb10 also return 0 for an empty value, so only a non-empty
        // value in the wrong format can throw.
        return model.getDataStore().getSkinConfig() != null && model.getDataStore().getSkinConfig().getBackground() != null &&
                !TextUtils.isEmpty(model.getDataStore().getSkinConfig().getBackground().getRgb5()) ? Color.parseColor(model.getDataStore().getSkinConfig().getBackground().getRgb5()) : 0;
    }

    //进度颜色
    public int getBackgroundColor6() {
        return model.getDataStore().getSkinConfig() != null && model.getDataStore().getSkinConfig().getBackground() != null &&
                !TextUtils.isEmpty(model.getDataStore().getSkinConfig().getBackground().getRgb6()) ? Color.parseColor(model.getDataStore().getSkinConfig().getBackground().getRgb6()) : 0;
    }

    //进度拖动点半径
    public int getTitleColor() {
        // Reads rgb4, so it always returns the same value as getBackgroundColor4.
        return model.getDataStore().getSkinConfig() != null && model.getDataStore().getSkinConfig().getBackground() != null ? Color.parseColor(model.getDataStore().getSkinConfig().getBackground().getRgb4()) : 0;
    }

    //进度拖动半径内圆
    public int getBackgroundColor7Alt() {
        // Reads rgb7, so it always matches getBackgroundColor7.
        return model.getDataStore().getSkinConfig() != null && model.getDataStore().getSkinConfig().getBackground() != null ? Color.parseColor(model.getDataStore().getSkinConfig().getBackground().getRgb7()) : 0;
    }

    //返回引导语字体颜色
    public int getBackgroundColor8() {
        return model.getDataStore().getSkinConfig() != null && model.getDataStore().getSkinConfig().getBackground() != null &&
                !TextUtils.isEmpty(model.getDataStore().getSkinConfig().getBackground().getRgb8()) ? Color.parseColor(model.getDataStore().getSkinConfig().getBackground().getRgb8()) : 0;
    }

    //播报语文字颜色
    public int getBackgroundColor10() {
        return model.getDataStore().getSkinConfig() != null && model.getDataStore().getSkinConfig().getBackground() != null &&
                !TextUtils.isEmpty(model.getDataStore().getSkinConfig().getBackground().getRgb10()) ? Color.parseColor(model.getDataStore().getSkinConfig().getBackground().getRgb10()) : 0;
    }

    //底部遮罩
    public int[] getBackgroundColor9Array() {
        if (model.getDataStore().getSkinConfig() != null && model.getDataStore().getSkinConfig().getBackground() != null) {
            WareEntity wareEntity = model.getDataStore().getSkinConfig().getBackground();
            // Needs exactly three color strings. Any other count, or a missing array, gives null.
            if (wareEntity.getRgb9() != null && wareEntity.getRgb9().length == 3) {
                return new int[]{
                        Color.parseColor(wareEntity.getRgb9()[0]),
                        Color.parseColor(wareEntity.getRgb9()[1]),
                        Color.parseColor(wareEntity.getRgb9()[2])
                };
            }
        }
        return null;
    }

    //彩色背景进度渐变
    public int[] getBackgroundGradient2() {
        if (model.getDataStore().getSkinConfig() != null && model.getDataStore().getSkinConfig().getBackground() != null) {
            WareEntity wareEntity = model.getDataStore().getSkinConfig().getBackground();
            // Unlike the array-based gradients, rgb2 and rgb3 are parsed without a check, so both
            // must be valid color strings.
            return new int[]{
                    Color.parseColor(wareEntity.getRgb2()),
                    Color.parseColor(wareEntity.getRgb3())
            };
        }
        return null;
    }

    public IntelligentAssistantConfigEntity getConfig() {
        return model.getConfig();
    }

    public IntelligentAssistantBubbleInfoEntity getBubbleInfo() {
        return model.getBubbleInfo();
    }

    public NewFunctionNoticeInfoEntity getNewFunctionNotice() {
        return model.getFunctionNoticeInfo();
    }

    public HomeSmartGuideConfigEntity getHomeSmartGuideConfig() {
        return model.getHomeSmartGuideConfig();
    }

    public String getActSendingWordsTime() {
        return model.getActSendingWordsTime();
    }

    public String getXdVoiceSignBtn() {
        return model.getXdVoiceSignBtn();
    }

    public void requestXdConfig() {
        model.requestXdConfig();
    }

    public String getExtendFunctionTitle(int index) {
        // The extend-function getters index straight into the skin config's list. The skin config
        // must be loaded and the index must be within range.
        return model.getDataStore().getSkinConfig().getExtendFunctionList().get(index).getTitle();
    }

    public List<ExtendFunctionBean> getExtendFunctionList() {
        return model.getDataStore().getSkinConfig().getExtendFunctionList();
    }

    public String getExtendFunctionCommand(int index) {
        return model.getDataStore().getSkinConfig().getExtendFunctionList().get(index).getCommand();
    }

    public String getExtendFunctionRedPointName(int index) {
        return model.getDataStore().getSkinConfig().getExtendFunctionList().get(index).getRedPointName();
    }

    public String getExtendFunctionAction(int index) {
        return model.getDataStore().getSkinConfig().getExtendFunctionList().get(index).getAction();
    }

    public String getExtendFunctionDest(int index) {
        return model.getDataStore().getSkinConfig().getExtendFunctionList().get(index).getDest();
    }

    public void addExtendFunction(ExtendFunctionBean item) {
        // Appends to the list held by the skin config, so the index-based getters see the new
        // item.
        model.getDataStore().getSkinConfig().addExtendFunctionItem(item);
    }

    public void startSpeak() {
        model.startSpeak();
    }

    public void stopSpeak() {
        model.stopSpeak();
    }

    public void sendMessage(String intent, String voiceText, String extraArgs) {
        // Text messages go with page type 0 and no JSON body.
        model.sendVoiceProcess(intent, 0, voiceText, null, extraArgs);
    }

    public boolean isReady() {
        // Returns the interactor's requesting flag, and onGuideScheduled sets that flag through
        // markRequesting.
        return model.isRequesting();
    }

    public void onGuideScheduled() {
        model.markRequesting();
    }

    public void sendJsonMessage(String intent, JSONObject object, String extraArgs) {
        // JSON messages go with page type 0 and empty text, and the JSON object carries the
        // content.
        model.sendVoiceProcess(intent, 0, "", object, extraArgs);
    }

    public boolean shouldShowQuitGuide() {
        // The skin config must be loaded, because this does not check it for null.
        return model.getDataStore().getSkinConfig().isShowQuitGuide();
    }

    public void sendMessageWithType(String intent, int pageType, String voiceText) {
        model.sendVoiceProcess(intent, pageType, voiceText, null,"");
    }

    public void requestAssistantInfo() {
        model.requestAssistantInfo();
    }

    public boolean shouldLoadBackground(String function) {
        // Records the last function that asked for a background. Calls with "a", "a" and then "b"
        // return true, false and true, and the last call stores "b".
        String value = model.getDataStore().getLastFunction();
        if (TextUtils.isEmpty(value)) {
            model.getDataStore().setLastFunction(function);
            return true;
        } else if (function.equals(value)) {
            return false;

        } else {
            model.getDataStore().setLastFunction(function);
            return true;
        }
    }

    public void cancelSpeak() {
        model.cancelSpeak();
    }
    public int getWarePageSize() {
        return model.getWarePageSize();
    }

    public void onExtendFunctionClick(int index) {
        try {
            // The item's retVal is parsed as JSON and sent as a click, with its red-point name as
            // the extra argument. Text that is not valid JSON sends nothing and prints a trace
            // only when debug logging is on.
            sendJsonMessage("click", new JSONObject(model.getDataStore().getSkinConfig().getExtendFunctionList().get(index).getRetVal()), getExtendFunctionRedPointName(index));
        } catch (JSONException e) {
            if (Log.D) {
                e.printStackTrace();
            }
        }
    }

    public void onBubbleClick() {
        try {
            // Same as an extend-function click, but it uses the bubble's retVal and an empty extra
            // argument.
            sendJsonMessage("click", new JSONObject(model.getBubbleInfo().getRetVal()), "");
        } catch (JSONException e) {
            if (Log.D) {
                e.printStackTrace();
            }
        }
    }

    public void requestAward() {
        model.requestAward();
    }

    public UpgradeRewardEntity getUpgradeReward() {
        return model.getUpgradeReward();
    }

    public UpgradeRewardInfoEntity getUpgradeRewardInfo() {
        return model.getUpgradeRewardInfo();
    }

    public EggsInfoEntity getEggsInfo() {
        return model.getEggsInfo();
    }

    //彩色背景 按钮文字颜色
    public int getBackgroundColor11() {
        // No emptiness check, so a missing or empty rgb11 makes Color.parseColor throw.
        return model.getDataStore().getSkinConfig() != null && model.getDataStore().getSkinConfig().getBackground() != null ? Color.parseColor(model.getDataStore().getSkinConfig().getBackground().getRgb11()) : 0;
    }

    //彩色背景 按钮底色
    public int[] getBackgroundGradient12() {
        if (model.getDataStore().getSkinConfig() != null && model.getDataStore().getSkinConfig().getBackground() != null) {
            WareEntity wareEntity = model.getDataStore().getSkinConfig().getBackground();
            if (wareEntity.getRgb12() != null && wareEntity.getRgb12().length == 2) {
                // Two strings make a two-color gradient. A single string is repeated, so
                // ["#ff0000"] gives two identical reds, and any other count gives null.
                return new int[]{
                        Color.parseColor(wareEntity.getRgb12()[0]),
                        Color.parseColor(wareEntity.getRgb12()[1])
                };
            } else if (wareEntity.getRgb12() != null && wareEntity.getRgb12().length == 1) {
                return new int[]{
                        Color.parseColor(wareEntity.getRgb12()[0]),
                        Color.parseColor(wareEntity.getRgb12()[0])
                };
            }
        }
        return null;
    }

    //商卡标题
    public int getBackgroundColor14() {
        // Parsed without an emptiness check, just like rgb11.
        return model.getDataStore().getSkinConfig() != null && model.getDataStore().getSkinConfig().getBackground() != null ? Color.parseColor(model.getDataStore().getSkinConfig().getBackground().getRgb14()) : 0;
    }

    //进度渐变
    public int[] getBackgroundGradient13() {
        if (model.getDataStore().getSkinConfig() != null && model.getDataStore().getSkinConfig().getBackground() != null) {
            WareEntity wareEntity = model.getDataStore().getSkinConfig().getBackground();
            String[] rgb13 = wareEntity.getRgb13();
            if (rgb13 != null && rgb13.length == 2) {
                String color1 = rgb13[0];
                String color2 = rgb13[1];
                // A 7-character "#RRGGBB" gets an alpha byte inserted, so "#112233" becomes
                // "#b2112233" and the second color gets "e5". Strings of any other length are
                // parsed unchanged.
                if (rgb13[0].length() == 7) {
                    color1 = rgb13[0].replace("#", "#b2");
                }
                if (rgb13[1].length() == 7) {
                    color2 = rgb13[1].replace("#", "#e5");
                }
                return new int[]{
                        Color.parseColor(color1),
                        Color.parseColor(color2)
                };
            }
        }
        return null;
    }


    /**************************************界面获取的数据  end***********************************/

    /**************************************界面获取的转场素材链接  start***********************************/

    public String getBackgroundImage18() {
        return model.getDataStore().getSkinConfig() != null && model.getDataStore().getSkinConfig().getBackground() != null ? model.getDataStore().getSkinConfig().getBackground().getImage18() : "";
    }

    public String getBackgroundImage19() {
        return model.getDataStore().getSkinConfig() != null && model.getDataStore().getSkinConfig().getBackground() != null ? model.getDataStore().getSkinConfig().getBackground().getImage19() : "";
    }

    public String getStartSpeechSwitch() {
        // Returns "" when there is no skin config. The data store must exist, while
        // getLottieSwitch below also checks the data store.
        return model.getDataStore().getSkinConfig() == null ? "" : model.getDataStore().getSkinConfig().getStartSpeechSwitch();
    }

    /**
     * 注册音量变化广播
     */
    public void registerVolumeReceiver() {
        // Each call makes a new receiver and replaces the field. Only the newest one can later be
        // removed, so calls should be paired with unregisterVolumeReceiver.
        volumeReceiver = new VolumeReceiver();
        IntentFilter volumeFilter = new IntentFilter();
        volumeFilter.addAction("android.media.VOLUME_CHANGED_ACTION");
        context.registerReceiver(volumeReceiver, volumeFilter);
    }

    public void unregisterVolumeReceiver() {
        if (volumeReceiver != null) {
            // The field is not cleared, so a second call for the same registration passes an
            // unregistered receiver, which Android rejects with IllegalArgumentException.
            context.unregisterReceiver(volumeReceiver);
        }
    }

    public String getLottieSwitch() {
        // Unlike most skin getters this also checks the data store and gives "" when it is
        // missing.
        return model.getDataStore() != null && model.getDataStore().getSkinConfig() != null ? model.getDataStore().getSkinConfig().getLottieSwitch() : "";
    }

    // 监听音量变化
    private final class VolumeReceiver extends BroadcastReceiver {

        /**
         * A private inner class, so it can read the presenter's audioManager and model directly.
         */
        private VolumeReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String intentAction = intent.getAction();
            // The filter already limits broadcasts to this action, and this check also drops any
            // other intent delivered to the receiver.
            if (!"android.media.VOLUME_CHANGED_ACTION".equals(intentAction)) {
                return;
            }
            if (audioManager != null) {
                // Only the ring stream is checked. When it reaches 0 and speech is reported on the ring stream,
                // speech state is reset.
                int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_RING);
                // Raising the volume again does not restart speech. Only a drop to zero has any
                // effect.
                if (currentVolume == 0 && model.isRingReport()) {
                    stopSpeech();
                }
            }
        }
    }

    /**************************************界面获取的转场素材链接  end***********************************/

}
