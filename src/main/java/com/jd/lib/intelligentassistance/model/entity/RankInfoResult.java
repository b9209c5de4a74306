package com.jd.lib.intelligentassistance.model.entity;

import java.util.List;

/**
 * 成长值排行
 */
public class RankInfoResult {

    private String ranking;//自己的名次
    private String nickname;//自己的昵称
    private String growthVal;//自己的成长值
    private String level;//自己的等级
    private List<RankInfo> rankList;//排行

    public String getRanking() {
        return ranking;
    }

    public void setRanking(String ranking) {
        this.ranking = ranking;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getGrowthVal() {
        return growthVal;
    }

    public void setGrowthVal(String growthVal) {
        this.growthVal = growthVal;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public List<RankInfo> getRankList() {
        return rankList;
    }

    public void setRankList(List<RankInfo> rankList) {
        this.rankList = rankList;
    }
}
