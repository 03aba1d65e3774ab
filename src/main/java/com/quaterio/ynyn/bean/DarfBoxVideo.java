package com.quaterio.ynyn.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 草稿箱视频。Serializable, since it is passed to the publish screen as an Intent extra.
 */
@Data
public class DarfBoxVideo implements Serializable {

    private String path;//草稿视频路径
    private String music_name;//音乐名称
    private String title;//标题
    private String position;//位置
    private String city_id;//城市编码
    private String area;
    private List<Topic> conversation_ids;//话题
    private long playtime;//时长（毫秒）
    private List<String> friend_list;
    private List<LabelBean> label_list;//标签
    private String fsize;//文件大小
    private GoodsContent goodsContent;//商品
}
