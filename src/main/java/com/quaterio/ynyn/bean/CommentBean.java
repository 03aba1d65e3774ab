package com.quaterio.ynyn.bean;

import lombok.Data;

/**
 * 视频评论
 */
@Data
public class CommentBean {

    private String id;//评论id
    private String content;//评论内容
    private String commentator_id;//评论人id
    private String p_id;
    private String image;//评论人头像
    private String comment_time;//评论时间（毫秒时间戳）
    private String nick_name;//评论人昵称
    private int member_level_type;//会员等级

    /**
     * Never null: an absent image yields "".
     */
    public String getUserAvatar() {
        return image == null ? "" : image;
    }
}
