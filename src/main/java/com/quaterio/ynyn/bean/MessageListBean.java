/*
 * A list of messages; each entry has a time and a param block with the sender's avatar, nickname,
 * content and a video address.
 */
package com.quaterio.ynyn.bean;

import java.util.List;

import lombok.Data;

/**
 * 消息列表
 */
@Data
public class MessageListBean {

    private List<ListsBean> lists;

    @Data
    public static class ListsBean {
        private String created_at;//消息时间
        private ParamBean param;
    }

    @Data
    public static class ParamBean {
        private String avatar;//头像
        private String image;//视频地址
        private String nickname;//昵称
        private String content;//内容
    }
}
