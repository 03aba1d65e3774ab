/*
 * Contribution details: wallet totals (team, personal and accumulated points) and a list of reward
 * records, each with a name, date and points.
 */
package com.quaterio.ynyn.bean;

import java.util.List;

import lombok.Data;

/**
 * 贡献度明细
 */
@Data
public class TodayScoreBeanList {

    private UserWalletBean userWallet;
    private List<RecordListBean> recordList;

    @Data
    public static class UserWalletBean {
        private int team_points;//团队贡献度
        private int my_self_points;//个人贡献度
        private int accum_points;//累计贡献度
    }

    @Data
    public static class RecordListBean {
        private String reward_name;
        private String reward_date;
        private int reward_points;
    }
}
