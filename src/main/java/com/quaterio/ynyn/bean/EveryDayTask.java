/*
 * Daily tasks: today's contribution reward plus a list of tasks, each with an id, done flag, name
 * and reward note.
 */
package com.quaterio.ynyn.bean;

import java.util.List;

import lombok.Data;

/**
 * 每日任务
 */
@Data
public class EveryDayTask {

    private String today_reward;//今日贡献度收益
    private List<ListBean> list;

    @Data
    public static class ListBean {
        private int id;//任务id
        private boolean finish;//是否完成
        private String name;//任务名称
        private String desc;//任务奖励说明
    }
}
