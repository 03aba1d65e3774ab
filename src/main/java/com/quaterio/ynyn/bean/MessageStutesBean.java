package com.quaterio.ynyn.bean;

import java.util.List;

import lombok.Data;

/**
 * 各类消息的状态（消息列表、修改消息状态的结果）。type: fans 粉丝, praise 赞, comment 评论；
 * is_read 0 未读；created_at 最新一条的时间
 */
@Data
public class MessageStutesBean {

    private List<ListsBean> lists;

    @Data
    public static class ListsBean {
        private String type;
        private int is_read;
        private String created_at;
    }
}
