package com.quaterio.ynyn.bean;

import lombok.Data;

/**
 * Result of TeamApi.getMyRecommend: the user's recommender. An empty id means the user has none.
 */
@Data
public class TeamBean {
    private String id;//推荐人 id
    private String nick_name;//推荐人昵称
    private String image;//推荐人头像
    private String id_number;//推荐人 ID 号
}
