// Stand-in for the assistant's gateway server (not served): its state and the answer of each
// function, seeded from gateway.json. jdVoiceProcess is a plain stand-in for the dialogue brain:
// it maps each request the app sends (an entrance, a typed command, a card's funcType) to the
// reply cards that gateway.json describes, filled from the state.
package com.weltetia.gateway;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Gateway {

	private static final Pattern NUMBER = Pattern.compile("\\d+(\\.\\d+)?");
	private static final Pattern PLACEHOLDER = Pattern.compile("\\{(\\w+)\\}");
	private static final int GUESS_TRIES = 3;

	private final JSONObject data;
	private final JSONObject assistant;
	private final Set<String> redDots = new HashSet<>();
	private final Set<String> boughtWares = new HashSet<>();
	private final Set<String> collectedTasks = new HashSet<>();
	private final JSONArray records;
	private int awardedLevel;
	private String watchedSku;
	private int guessTries = -1;

	Gateway(String imageBase) {
		try (InputStream in = Gateway.class.getResourceAsStream("gateway.json")) {
			String text = new String(GatewayServer.readAll(in), StandardCharsets.UTF_8).replace("{img}", imageBase);
			data = JSON.parseObject(text, Feature.OrderedField);
		} catch (IOException e) {
			throw new IllegalStateException("gateway.json", e);
		}
		assistant = data.getJSONObject("assistant");
		for (Object dot : assistant.getJSONArray("redDots")) {
			redDots.add((String) dot);
		}
		records = data.getJSONArray("records");
		awardedLevel = levelOf(growthVal());
	}

	public synchronized String call(String functionId, String body) {
		JSONObject params = body.isEmpty() ? new JSONObject() : JSON.parseObject(body);
		switch (functionId) {
			case "jdVoiceProcess":
				return voiceProcess(params).toJSONString();
			case "getXDConfig":
				return ok().fluentPut("value", config()).toJSONString();
			case "getXDInfo":
				return assistantInfo().toJSONString();
			case "getGrowthValRank":
				return ranking().toJSONString();
			case "adoptXD":
				return adopt(params.getString("nickName")).toJSONString();
			case "getAward":
				return award().toJSONString();
			case "modifyXD":
				return modify(params).toJSONString();
			case "getWareInfo":
				return ok().fluentPut("wareInfo", backgrounds()).toJSONString();
			case "getXDConfigPage":
				return ok().fluentPut("configList", settings()).toJSONString();
			case "getXDMallInfo":
				return mall().toJSONString();
			case "buyXDWare":
				return buy(params.getString("wid")).toJSONString();
			case "getBuyRecord":
				return buyRecords(params.getIntValue("page")).toJSONString();
			case "getSmartGuide":
				return ok().fluentPut("smartGuideList", data.getJSONArray("skills")).toJSONString();
			default:
				throw new IllegalArgumentException("unknown functionId " + functionId);
		}
	}

	// ---- state read by tests and by the answers ----

	public synchronized String nickName() {
		return assistant.getString("nickName");
	}

	public synchronized String backgroundId() {
		return assistant.getString("backgroundId");
	}

	public synchronized String toneId() {
		return assistant.getString("toneId");
	}

	public synchronized int beans() {
		return assistant.getIntValue("beans");
	}

	public synchronized int growthVal() {
		return assistant.getIntValue("growthVal");
	}

	public synchronized boolean hasRedDot(String name) {
		return redDots.contains(name);
	}

	// ---- the functions ----

	private JSONObject config() {
		JSONObject config = (JSONObject) data.getJSONObject("config").clone();
		config.put("toneId", toneId());
		JSONObject background = (JSONObject) data.getJSONObject("skin").clone();
		background.putAll(currentBackground());
		config.put("background", background);
		JSONArray functions = new JSONArray();
		for (Object item : config.getJSONArray("extendFunctionList")) {
			JSONObject function = (JSONObject) ((JSONObject) item).clone();
			String redPoint = function.getString("redPointName");
			function.put("hasRedPoint", redPoint != null && redDots.contains(redPoint));
			functions.add(function);
		}
		config.put("extendFunctionList", functions);
		return config;
	}

	private JSONObject assistantInfo() {
		int growth = growthVal();
		JSONObject info = new JSONObject(true);
		info.put("nickName", nickName());
		info.put("imageId", 1);
		info.put("imageUrl", assistant.getString("imageUrl"));
		info.put("gender", assistant.getString("gender"));
		info.put("birthday", assistant.getString("birthday"));
		info.put("growthVal", String.valueOf(growth));
		info.put("continuousSign", assistant.getString("continuousSign"));
		info.put("isSign", assistant.getBooleanValue("signedToday"));
		info.put("hasRankList", true);
		info.put("growthRank", String.valueOf(rankOf(growth)));
		info.put("growthValTitle", levelEntry(levelOf(growth)).getString("title"));
		info.put("level", String.valueOf(levelOf(growth)));
		info.put("intimateVal", growth);
		info.put("nameCard", assistant.getIntValue("nameCard"));
		return ok().fluentPut("isAdopt", assistant.getBooleanValue("adopted"))
				.fluentPut("code", "0")
				.fluentPut("extMap", levelUpInfo())
				.fluentPut("configInfo", data.getJSONObject("adoptConfig"))
				.fluentPut("xDInfo", info);
	}

	private JSONObject ranking() {
		JSONArray list = new JSONArray();
		int growth = growthVal();
		boolean placed = false;
		for (Object item : data.getJSONArray("ranking")) {
			JSONObject other = (JSONObject) item;
			if (!placed && growth >= other.getIntValue("growthVal")) {
				list.add(rankRow(nickName(), growth, list.size() + 1));
				placed = true;
			}
			list.add(rankRow(other.getString("nickname"), other.getIntValue("growthVal"), list.size() + 1));
		}
		if (!placed) {
			list.add(rankRow(nickName(), growth, list.size() + 1));
		}
		return ok().fluentPut("ranking", String.valueOf(rankOf(growth)))
				.fluentPut("nickname", nickName())
				.fluentPut("growthVal", String.valueOf(growth))
				.fluentPut("level", String.valueOf(levelOf(growth)))
				.fluentPut("rankList", list);
	}

	private static JSONObject rankRow(String nickname, int growth, int ranking) {
		return new JSONObject(true).fluentPut("ranking", String.valueOf(ranking))
				.fluentPut("nickname", nickname).fluentPut("growthVal", String.valueOf(growth));
	}

	private int rankOf(int growth) {
		int ranking = 1;
		for (Object item : data.getJSONArray("ranking")) {
			if (((JSONObject) item).getIntValue("growthVal") > growth) {
				ranking++;
			}
		}
		return ranking;
	}

	private JSONObject adopt(String nickName) {
		String error = checkNickName(nickName);
		if (error != null) {
			return fail("1", error);
		}
		assistant.put("adopted", true);
		assistant.put("nickName", nickName.trim());
		return ok().fluentPut("code", "0").fluentPut("nickName", nickName())
				.fluentPut("imageIconUrl", assistant.getString("imageUrl"));
	}

	private String checkNickName(String nickName) {
		if (nickName == null || nickName.trim().isEmpty()) {
			return "昵称不能为空";
		}
		int max = data.getIntValue("nicknameMaxLength");
		if (nickName.trim().length() > max) {
			return "昵称最多" + max + "个字";
		}
		return null;
	}

	private JSONObject award() {
		int level = levelOf(growthVal());
		if (level <= awardedLevel) {
			return fail("1", "暂无可以领取的升级奖励");
		}
		awardedLevel = level;
		assistant.put("beans", beans() + data.getIntValue("awardBeans"));
		return ok().fluentPut("level", String.valueOf(level))
				.fluentPut("tips", fill(data.getString("levelUpAward")));
	}

	private JSONObject levelUpInfo() {
		boolean levelUp = levelOf(growthVal()) > awardedLevel;
		return new JSONObject(true).fluentPut("levelUp", levelUp)
				.fluentPut("levelUpTips", levelUp ? fill(data.getString("levelUpTips")) : "");
	}

	private JSONObject modify(JSONObject params) {
		String reason = params.getString("reason");
		if ("MOD_NICK".equals(reason)) {
			String error = checkNickName(params.getString("nick"));
			if (error != null) {
				return fail("1", error);
			}
			assistant.put("nickName", params.getString("nick").trim());
		} else if ("MOD_BKG".equals(reason)) {
			JSONObject background = find(data.getJSONArray("backgrounds"), "bgId", params.getString("background"));
			if (background == null || !background.getBooleanValue("owned")) {
				return fail("1", "还没有这个背景");
			}
			assistant.put("backgroundId", background.getString("bgId"));
		} else if ("MOD_TONE".equals(reason)) {
			if (find(data.getJSONArray("tones"), "toneId", params.getString("toneId")) == null) {
				return fail("1", "没有这个音色");
			}
			assistant.put("toneId", params.getString("toneId"));
		} else if ("SETTING_PAGE_TONE_DOT".equals(reason)) {
			redDots.remove(params.getString("settingRedDot"));
		} else {
			return fail("1", "unknown reason " + reason);
		}
		return ok();
	}

	private JSONArray backgrounds() {
		JSONArray wares = new JSONArray();
		for (Object item : data.getJSONArray("backgrounds")) {
			JSONObject ware = (JSONObject) item;
			if (ware.getBooleanValue("owned")) {
				JSONObject copy = (JSONObject) ware.clone();
				boolean used = ware.getString("bgId").equals(backgroundId());
				copy.put("isUsed", used ? "1" : "0");
				// The background in use comes first, as the client's selection after applying expects.
				wares.add(used ? 0 : wares.size(), copy);
			}
		}
		return wares;
	}

	private JSONObject currentBackground() {
		return find(data.getJSONArray("backgrounds"), "bgId", backgroundId());
	}

	private JSONArray settings() {
		JSONArray rows = new JSONArray();
		for (Object item : data.getJSONArray("settings")) {
			JSONObject row = new JSONObject(true);
			for (java.util.Map.Entry<String, Object> field : ((JSONObject) item).entrySet()) {
				row.put(field.getKey(), fill(String.valueOf(field.getValue())));
			}
			String redPoint = (String) row.remove("redPoint");
			row.put("hasRedPoint", redPoint != null && redDots.contains(redPoint));
			rows.add(row);
		}
		return rows;
	}

	private JSONObject mall() {
		JSONArray categories = new JSONArray();
		for (Object item : data.getJSONArray("mall")) {
			JSONObject category = (JSONObject) item;
			JSONArray wares = new JSONArray();
			for (Object w : category.getJSONArray("wares")) {
				JSONObject ware = (JSONObject) ((JSONObject) w).clone();
				ware.put("price", ware.getString("price"));
				ware.put("hasBought", boughtWares.contains(ware.getString("wid")));
				wares.add(ware);
			}
			categories.add(new JSONObject(true).fluentPut("categoryName", category.getString("categoryName"))
					.fluentPut("categoryWareList", wares));
		}
		return ok().fluentPut("wareList", categories).fluentPut("wallet", wallet());
	}

	private JSONObject wallet() {
		return new JSONObject(true).fluentPut("bean", String.valueOf(beans()))
				.fluentPut("growthVal", String.valueOf(growthVal()));
	}

	private JSONObject buy(String wid) {
		JSONObject ware = null;
		for (Object item : data.getJSONArray("mall")) {
			JSONObject found = find(((JSONObject) item).getJSONArray("wares"), "wid", wid);
			if (found != null) {
				ware = found;
			}
		}
		if (ware == null) {
			return fail("1", "没有这件商品").fluentPut("wallet", wallet());
		}
		if (boughtWares.contains(wid)) {
			return fail("2", "已经兑换过了").fluentPut("wallet", wallet());
		}
		int price = ware.getIntValue("price");
		if (price > beans()) {
			return fail("3", "京豆不够了").fluentPut("wallet", wallet());
		}
		assistant.put("beans", beans() - price);
		boughtWares.add(wid);
		if (ware.containsKey("bgId")) {
			find(data.getJSONArray("backgrounds"), "bgId", ware.getString("bgId")).put("owned", true);
		}
		records.add(0, new JSONObject(true).fluentPut("title", ware.getString("title"))
				.fluentPut("price", String.valueOf(price))
				.fluentPut("date", new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()))
				.fluentPut("icon", ware.getString("icon")));
		return ok().fluentPut("tab", ware.getString("tab"))
				.fluentPut("destination", ware.getString("destination"))
				.fluentPut("wallet", wallet());
	}

	private JSONObject buyRecords(int page) {
		int size = data.getIntValue("recordPageSize");
		int from = Math.max(0, (page - 1) * size);
		JSONArray list = new JSONArray();
		for (int i = from; i < Math.min(records.size(), from + size); i++) {
			list.add(records.get(i));
		}
		return ok().fluentPut("hasMore", from + size < records.size()).fluentPut("recordList", list);
	}

	// ---- jdVoiceProcess ----

	private JSONObject voiceProcess(JSONObject params) {
		String redPointName = params.getString("redPointName");
		if (redPointName != null) {
			redDots.remove(redPointName);
		}
		String type = params.getString("type");
		String content = params.getString("content") == null ? "" : params.getString("content").trim();
		JSONObject reply;
		String eggWord = null;
		if ("enter".equals(type)) {
			reply = enter(params.getIntValue("entrance"), content);
		} else if ("click".equals(type)) {
			JSONObject retVal = params.getJSONObject("retVal");
			reply = retVal != null ? byFuncType(retVal) : text(content);
		} else {
			assistant.put("chatted", true);
			eggWord = content;
			reply = text(content);
		}
		reply.put("extMap", levelUpInfo());
		JSONObject egg = eggFor(eggWord);
		if (egg != null) {
			reply.put("eggsMap", egg);
		}
		return reply;
	}

	private JSONObject enter(int entrance, String content) {
		String intent = data.getJSONObject("entrances").getString(String.valueOf(entrance));
		if ("signIn".equals(intent)) {
			return signIn();
		}
		if ("welcome".equals(intent) && "2".equals(content)) {
			intent = "welcomeNoMic";
		}
		if ("priceDrop".equals(intent)) {
			watchedSku = content;
		}
		return intent == null ? say("你好") : intent(intent, content);
	}

	private JSONObject byFuncType(JSONObject retVal) {
		String intent = data.getJSONObject("funcTypes").getString(retVal.getString("funcType"));
		return intent == null ? say("这个我还不会") : run(intent, retVal);
	}

	private JSONObject run(String intent, JSONObject retVal) {
		switch (intent) {
			case "signIn":
				return signIn();
			case "dailyTasks":
				return dailyTasks();
			case "doTask":
				return doTask(retVal.getString("task"));
			case "collectReward":
				return collectReward(retVal.getString("task"));
			case "taskDetail":
				return taskDetail();
			case "growth":
				return growth();
			case "guessPrice":
				guessTries = 0;
				return reply("ACT_GUESS_PRICE", guessRow(0, "?"), textCard("猜猜它多少钱？直接输入数字"));
			default:
				return intent(intent, "");
		}
	}

	private JSONObject text(String content) {
		String intent = data.getJSONObject("commands").getString(content);
		if (intent != null) {
			return run(intent, null);
		}
		Matcher number = NUMBER.matcher(content);
		String price = number.find() ? number.group() : null;
		if (price != null && guessTries >= 0) {
			return guess(Double.parseDouble(price));
		}
		if (price != null && watchedSku != null) {
			// The expected price for the watched goods: source 2 tells the app the watch is set.
			watchedSku = null;
			return reply("ACT_PRICE_REDUCE", textCard("好的，降到 ¥" + price + " 我就提醒你")).fluentPut("source", 2);
		}
		return say("你说的是“" + content + "”，一共 " + content.codePointCount(0, content.length()) + " 个字");
	}

	private JSONObject guess(double price) {
		JSONObject goods = data.getJSONObject("guessPrice");
		double real = goods.getDoubleValue("price");
		guessTries++;
		if (Math.abs(price - real) <= real * 0.05) {
			guessTries = -1;
			assistant.put("beans", beans() + data.getIntValue("awardBeans"));
			return reply("ACT_GUESS_PRICE", guessRow(2, goods.getString("price")), textCard("猜中了！送你京豆"));
		}
		if (guessTries >= GUESS_TRIES) {
			guessTries = -1;
			return reply("ACT_GUESS_PRICE", guessRow(1, goods.getString("price")), textCard("没猜中，下次再来"));
		}
		return reply("ACT_GUESS_PRICE", textCard(price > real ? "高了，再猜" : "低了，再猜"));
	}

	private JSONObject guessRow(int result, String price) {
		JSONObject goods = data.getJSONObject("guessPrice");
		JSONObject row = new JSONObject(true).fluentPut("title1", goods.getString("title"))
				.fluentPut("title2", price).fluentPut("title3", "去看看").fluentPut("title4", "guess")
				.fluentPut("icon", new JSONArray().fluentAdd(goods.getString("icon")))
				.fluentPut("action", "openApp").fluentPut("dest", goods.getString("dest"))
				.fluentPut("ext", new JSONObject().fluentPut("guessingResult", result).toJSONString());
		return new JSONObject(true).fluentPut("templateId", 20).fluentPut("templateList", new JSONArray().fluentAdd(row));
	}

	private JSONObject signIn() {
		if (assistant.getBooleanValue("signedToday")) {
			return say("今天已经签到过了，明天再来吧");
		}
		assistant.put("signedToday", true);
		assistant.put("continuousSign", assistant.getIntValue("continuousSign") + 1);
		addGrowth(data.getIntValue("signInGrowth"));
		return reply("ACT_SIGN", rewardCard("签到成功！已连续签到 " + assistant.getIntValue("continuousSign")
				+ " 天，成长值 +" + data.getIntValue("signInGrowth"), "sign"));
	}

	private JSONObject dailyTasks() {
		JSONArray rows = new JSONArray();
		rows.add(new JSONObject(true).fluentPut("title1", "每日任务").fluentPut("title2", "完成任务领成长值"));
		for (Object item : data.getJSONArray("tasks")) {
			JSONObject task = (JSONObject) item;
			String key = task.getString("key");
			String state = !taskDone(key) ? "1" : collectedTasks.contains(key) ? "3" : "2";
			JSONObject retVal = "1".equals(state) ? new JSONObject().fluentPut("funcType", 13).fluentPut("task", key)
					: new JSONObject().fluentPut("funcType", 14).fluentPut("task", key);
			rows.add(new JSONObject(true).fluentPut("title1", task.getString("title"))
					.fluentPut("title2", "+" + task.getIntValue("reward") + " 成长值")
					.fluentPut("title3", "1".equals(state) ? "去完成" : "2".equals(state) ? "领取" : "已完成")
					.fluentPut("title4", key)
					.fluentPut("action", "3".equals(state) ? "none" : "click")
					.fluentPut("retVal", retVal.toJSONString())
					.fluentPut("ext", new JSONObject().fluentPut("taskState", state)
							.fluentPut("disappearOnClick", false).toJSONString()));
		}
		return reply("ACT_TASK", new JSONObject(true).fluentPut("templateId", 13).fluentPut("templateList", rows));
	}

	private boolean taskDone(String key) {
		switch (key) {
			case "sign":
				return assistant.getBooleanValue("signedToday");
			case "chat":
				return assistant.getBooleanValue("chatted");
			default:
				return assistant.getBooleanValue(key + "Done");
		}
	}

	private JSONObject doTask(String key) {
		if ("sign".equals(key)) {
			return signIn();
		}
		if ("chat".equals(key)) {
			return say("和我说句话，这个任务就完成啦");
		}
		assistant.put(key + "Done", true);
		return say("任务完成，记得领取奖励");
	}

	private JSONObject collectReward(String key) {
		JSONObject task = find(data.getJSONArray("tasks"), "key", key);
		if (task == null || !taskDone(key) || collectedTasks.contains(key)) {
			return say("这个奖励现在还不能领取");
		}
		collectedTasks.add(key);
		addGrowth(task.getIntValue("reward"));
		return reply("ACT_TASK", rewardCard("领取成功，成长值 +" + task.getIntValue("reward"), key));
	}

	private JSONObject taskDetail() {
		JSONArray rows = new JSONArray();
		rows.add(new JSONObject(true).fluentPut("title1", "成长值明细").fluentPut("title2", "当前 " + growthVal()));
		rows.add(new JSONObject(true).fluentPut("title1", "任务").fluentPut("title2", "奖励"));
		for (Object item : data.getJSONArray("tasks")) {
			JSONObject task = (JSONObject) item;
			String key = task.getString("key");
			rows.add(new JSONObject(true).fluentPut("title1", task.getString("title"))
					.fluentPut("title2", new SimpleDateFormat("MM-dd", Locale.US).format(new Date()))
					.fluentPut("title3", collectedTasks.contains(key) ? "1" : "0")
					.fluentPut("title4", String.valueOf(task.getIntValue("reward")))
					.fluentPut("ext", new JSONObject().fluentPut("reward", String.valueOf(task.getIntValue("reward")))
							.fluentPut("rewardText", "成长值").fluentPut("limit", "每日 1 次").toJSONString()));
		}
		return reply("ACT_TASK", new JSONObject(true).fluentPut("templateId", 21).fluentPut("templateList", rows));
	}

	private JSONObject growth() {
		int growth = growthVal();
		int level = levelOf(growth);
		JSONObject next = levelEntry(level + 1);
		int nextGrowth = next == null ? growth : next.getIntValue("from");
		int lastGrowth = levelEntry(level).getIntValue("from");
		JSONObject ext = new JSONObject(true).fluentPut("bigWords", nextGrowth - growth).fluentPut("growthVal", growth)
				.fluentPut("lastGrowthVal", lastGrowth).fluentPut("level", level)
				.fluentPut("nextGrowthVal", nextGrowth).fluentPut("nextLevel", next == null ? level : level + 1);
		JSONArray rows = new JSONArray();
		rows.add(new JSONObject(true).fluentPut("title1", levelEntry(level).getString("title"))
				.fluentPut("title2", "再得 " + (nextGrowth - growth) + " 成长值就能升级")
				.fluentPut("title3", "当前成长值 " + growth).fluentPut("ext", ext.toJSONString()));
		rows.add(new JSONObject(true).fluentPut("title1", "成长值明细").fluentPut("action", "click")
				.fluentPut("retVal", "{\"funcType\":22}"));
		rows.add(new JSONObject(true).fluentPut("title1", "做任务").fluentPut("action", "click")
				.fluentPut("retVal", "{\"funcType\":4}"));
		return reply("ACT_GROWTH", new JSONObject(true).fluentPut("templateId", 17).fluentPut("templateList", rows));
	}

	private void addGrowth(int value) {
		assistant.put("growthVal", growthVal() + value);
	}

	private int levelOf(int growth) {
		int level = 1;
		for (Object item : data.getJSONArray("levels")) {
			if (growth >= ((JSONObject) item).getIntValue("from")) {
				level = ((JSONObject) item).getIntValue("level");
			}
		}
		return level;
	}

	private JSONObject levelEntry(int level) {
		return find(data.getJSONArray("levels"), "level", String.valueOf(level));
	}

	private JSONObject eggFor(String text) {
		if (text == null) {
			return null;
		}
		for (Object item : data.getJSONArray("eggs")) {
			JSONObject egg = (JSONObject) item;
			if (text.contains(egg.getString("keyWord"))) {
				return egg;
			}
		}
		return null;
	}

	/**
	 * The cards of a data-file intent, filled from the state; {"ref": name} takes another intent's.
	 */
	private JSONObject intent(String name, String content) {
		JSONObject intent = data.getJSONObject("intents").getJSONObject(name);
		List<JSONObject> cards = new ArrayList<>();
		for (Object item : intent.getJSONArray("dataList")) {
			JSONObject card = (JSONObject) item;
			if (card.containsKey("ref")) {
				for (Object referred : intent(card.getString("ref"), content).getJSONArray("dataList")) {
					cards.add((JSONObject) referred);
				}
			} else {
				cards.add(JSON.parseObject(fill(card.toJSONString()).replace("{content}", content), Feature.OrderedField));
			}
		}
		return reply(intent.getString("act"), cards.toArray(new JSONObject[0]));
	}

	private JSONObject say(String text) {
		return reply("ACT_TEXT", textCard(text));
	}

	private static JSONObject reply(String act, JSONObject... cards) {
		JSONArray list = new JSONArray();
		for (JSONObject card : cards) {
			card.put("ts", System.currentTimeMillis() / 1000);
			list.add(card);
		}
		return new JSONObject(true).fluentPut("source", 1).fluentPut("resCode", "0").fluentPut("act", act)
				.fluentPut("dataList", list);
	}

	private static JSONObject textCard(String text) {
		return new JSONObject(true).fluentPut("templateId", 2)
				.fluentPut("templateList", new JSONArray().fluentAdd(new JSONObject().fluentPut("title1", text)));
	}

	private static JSONObject rewardCard(String text, String taskKey) {
		return new JSONObject(true).fluentPut("templateId", 14).fluentPut("templateList", new JSONArray().fluentAdd(
				new JSONObject(true).fluentPut("title1", text).fluentPut("title4", taskKey)
						.fluentPut("action", "click").fluentPut("retVal", "{\"funcType\":4}")));
	}

	/**
	 * Replaces {name} with the state's value: nickName, growthVal, level, beans, toneId, toneName,
	 * backgroundImage and the URL-encoded nickNameUrl and timbreListUrl.
	 */
	private String fill(String text) {
		Matcher matcher = PLACEHOLDER.matcher(text);
		StringBuffer out = new StringBuffer();
		while (matcher.find()) {
			String value = value(matcher.group(1));
			matcher.appendReplacement(out, Matcher.quoteReplacement(value == null ? matcher.group() : value));
		}
		matcher.appendTail(out);
		return out.toString();
	}

	private String value(String name) {
		switch (name) {
			case "nickName":
				return nickName();
			case "nickNameUrl":
				return encode(nickName());
			case "growthVal":
				return String.valueOf(growthVal());
			case "level":
				return String.valueOf(levelOf(growthVal()));
			case "beans":
				return String.valueOf(beans());
			case "toneId":
				return toneId();
			case "toneName":
				return find(data.getJSONArray("tones"), "toneId", toneId()).getString("name");
			case "timbreListUrl":
				return encode(new JSONObject().fluentPut("tones", data.getJSONArray("tones")).toJSONString());
			case "backgroundImage":
				return currentBackground().getString("image2");
			default:
				return null;
		}
	}

	private static String encode(String text) {
		try {
			return URLEncoder.encode(text, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	private static JSONObject find(JSONArray items, String key, String value) {
		for (Object item : items) {
			if (value != null && value.equals(((JSONObject) item).getString(key))) {
				return (JSONObject) item;
			}
		}
		return null;
	}

	private static JSONObject ok() {
		return new JSONObject(true).fluentPut("resCode", "0").fluentPut("errMsg", "");
	}

	private static JSONObject fail(String code, String message) {
		return new JSONObject(true).fluentPut("resCode", code).fluentPut("errMsg", message);
	}
}
