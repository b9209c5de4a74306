/*
 * Turns a chat reply into pending messages on the AssistantInteractor's dataStore and signals the
 * UI through a timed "chatMessage" event. On success it records the result code, upgrade reward
 * and egg info, then replaces the pending list and stamps each message and its template entries.
 * It then posts the event and calls onChatMessageLoaded. On a request failure it substitutes one
 * error message and posts the same event without that call.
 */
package com.jd.lib.intelligentassistance.interactor;

import com.alibaba.fastjson.JSONException;
import com.jd.framework.json.JDJSON;
import com.jd.lib.intelligentassistance.model.entity.ChatMessageDataEntity;
import com.jd.lib.intelligentassistance.model.entity.ChatMessageEntity;
import com.jd.lib.intelligentassistance.model.entity.EggsInfoEntity;
import com.jd.lib.intelligentassistance.model.entity.UpgradeRewardInfoEntity;
import com.jd.lib.intelligentassistance.model.event.TimedEvent;
import com.weltetia.corelib.utils.Log;
import com.weltetia.jdsdk.network.toolbox.HttpError;
import com.weltetia.jdsdk.network.toolbox.HttpGroup;
import com.weltetia.jdsdk.network.toolbox.HttpResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

final class ChatMessageListener implements HttpGroup.OnCommonListener {
    final AssistantInteractor presenter;

    ChatMessageListener(AssistantInteractor presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onReady(HttpGroup.HttpSettingParams httpSettingParams) {
    }

    @Override
    public void onEnd(HttpResponse httpResponse) {
        JSONObject jSONObject;
        jSONObject = httpResponse.getJSONObject();
        try {
            // The result code is stored only when the reply's source is 2; replies from other
            // sources keep the earlier code.
            if (jSONObject.optInt("source") == 2) {
                this.presenter.dataStore.setResCode(jSONObject.optString("resCode"));
            }
            if (jSONObject.optString("extMap") != null) {
                UpgradeRewardInfoEntity upgradeRewardInfoEntity = (UpgradeRewardInfoEntity) JDJSON.parseObject(jSONObject.optString("extMap"),
                        UpgradeRewardInfoEntity.class);
                this.presenter.dataStore.setUpgradeRewardInfo(upgradeRewardInfoEntity);
            }
            // egg data
            if (jSONObject.optString("eggsMap") != null) {
                EggsInfoEntity eggsInfos = (EggsInfoEntity) JDJSON.parseObject(jSONObject.optString("eggsMap"),
                        EggsInfoEntity.class);
                this.presenter.dataStore.setEggsInfo(eggsInfos);
            }
            // The pending list is cleared in place first. If dataList is missing or empty,
            // setMessages is skipped and observers see an empty list, not stale messages.
            List messages = this.presenter.dataStore.getPendingMessages();
            if (messages != null) {
                messages.clear();
            }
            // A missing dataList becomes the text "null" before parsing; the single act value is
            // shared by every message in this reply.
            String dataListString = String.valueOf(jSONObject.optJSONArray("dataList"));
            String act = jSONObject.optString("act");
            List<ChatMessageEntity> dataList = JDJSON.parseArray(dataListString, ChatMessageEntity.class);
            if (dataList != null && !dataList.isEmpty()) {
                // Each message gets the reply's act, and each of its template entries inherits the
                // message's templateId. For example, a message with templateId 5 and three entries
                // leaves all three entries with templateId 5.
                for (ChatMessageEntity dataEntity : dataList) {
                    dataEntity.setAct(act);
                    int templateId = dataEntity.getTemplateId();
                    for (ChatMessageDataEntity templateDataEntity : dataEntity.getTemplateList()) {
                        templateDataEntity.setTemplateId(templateId);
                    }
                }
                this.presenter.dataStore.setPendingMessages(dataList);
            }
            // The event carries presenter.startTime and is posted even when dataList was missing
            // or empty.
            this.presenter.postEvent(new TimedEvent("chatMessage", this.presenter.startTime));
            this.presenter.onChatMessageLoaded();
        } catch (JSONException e) {
            if (Log.D) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onError(HttpError httpError) {
        if (Log.D) {
            Log.d("intelligentInteraction", "onError: " + httpError.toString());
        }
        // Builds a one-message fallback using template 2 with the title "网络错误" (network error),
        // which replaces the pending list so the UI shows it instead.
        List<ChatMessageEntity> messages = new ArrayList<>();
        ChatMessageEntity message = new ChatMessageEntity();
        List<ChatMessageDataEntity> infos = new ArrayList<>();
        ChatMessageDataEntity data = new ChatMessageDataEntity();
        data.setTitle1("网络错误");
        infos.add(data);
        message.setTemplateId(2);
        message.setTemplateList(infos);
        messages.add(message);
        this.presenter.dataStore.setPendingMessages(messages);
        // onChatMessageLoaded is not called on this path, unlike in onEnd.
        this.presenter.postEvent(new TimedEvent("chatMessage", this.presenter.startTime));
    }
}
