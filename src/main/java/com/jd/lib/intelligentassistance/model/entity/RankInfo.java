/*
 * Plain holder for one row of the growth-value ranking. The rank and the growth value are strings,
 * so if they are compared as text, "10" orders before "9".
 */
package com.jd.lib.intelligentassistance.model.entity;

/**
 * 成长值排行中的一行
 */
public class RankInfo {

    private String ranking;//名次
    private String nickname;//昵称
    private String growthVal;//成长值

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
}
