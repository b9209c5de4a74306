/*
 * Extends RankInfo so the user's own row reuses its three fields, and adds the user's level and
 * the full ranking as a list of RankInfo rows. getRankList returns the stored list itself.
 */
package com.jd.lib.intelligentassistance.model.entity;

import java.util.List;

/**
 * 成长值排行：自己的一行（名次、昵称、成长值）、等级和排行
 */
public class RankInfoResult extends RankInfo {

    private String level;//自己的等级
    private List<RankInfo> rankList;//排行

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
