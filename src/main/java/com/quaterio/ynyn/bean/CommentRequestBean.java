package com.quaterio.ynyn.bean;

import lombok.Data;

/**
 * 添加评论的请求体
 */
@Data
public class CommentRequestBean {

    private String content;//评论内容
    private String image;//评论人头像
    private String nick_name;//评论人昵称
    private String type;
    private String p_userid;//评论人id
    private String vid;//视频id
    private String vimage;//视频封面
    private int member_level_type;//会员等级
}
