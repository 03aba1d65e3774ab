/*
 * Carries the fields of a video upload as a mutable bean whose accessors mostly shield callers
 * from null. String getters turn null into "", list getters turn null into a new empty ArrayList,
 * and String setters store "" for null. List setters and the distribution_id and goods_id
 * accessors pass values through unchanged. toString reads the fields directly, so it can print
 * null where a getter would give "".
 */
package com.quaterio.ynyn.bean;

import java.util.ArrayList;
import java.util.List;

public class UpLoadVideoBean {
    private String music_name;
    private String position; // 位置
    private List<String> friend_list; // 好友列表
    private List<String> conversation_ids; // 会话id列表
    private String longitude; // 经度
    private String latitude; // 纬度
    private String title; // 标题
    private String area;
    private String fsize; // 文件大小
    private long play_time; // 播放时常
    private String city_id; // 城市Id
    private List<Integer> label_list;// 标签列表
    private String key; // key

    /**
     * Normalisation works both ways: setMusic_name(null) stores "", and a field still null from
     * construction also reads back as "", so getters of this kind never return null.
     */
    public String getMusic_name() { return music_name == null ? "" : music_name; }
    public void setMusic_name(String value) { this.music_name = value == null ? "" : value; }

    public String getPosition() { return position == null ? "" : position; }
    public void setPosition(String value) { this.position = value == null ? "" : value; }

    /**
     * A null list yields a fresh empty ArrayList on each call, and that list is not kept in the
     * field, so elements added to the returned list are not retained.
     */
    public List<String> getFriend_list() { return friend_list == null ? new ArrayList<String>() : friend_list; }
    /**
     * Stores the list reference as given, null included, so later changes the caller makes to that
     * list show through the getter.
     */
    public void setFriend_list(List<String> value) { this.friend_list = value; }

    public List<String> getConversation_ids() { return conversation_ids == null ? new ArrayList<>() : conversation_ids; }
    public void setConversation_ids(List<String> value) { this.conversation_ids = value; }

    public String getLongitude() { return longitude == null ? "" : longitude; }
    public void setLongitude(String value) { this.longitude = value == null ? "" : value; }

    public String getLatitude() { return latitude == null ? "" : latitude; }
    public void setLatitude(String value) { this.latitude = value == null ? "" : value; }

    public String getTitle() { return title == null ? "" : title; }
    public void setTitle(String value) { this.title = value == null ? "" : value; }

    public String getArea() { return area == null ? "" : area; }
    public void setArea(String value) { this.area = value == null ? "" : value; }

    public String getFsize() { return fsize == null ? "" : fsize; }
    public void setFsize(String value) { this.fsize = value == null ? "" : value; }

    /**
     * A primitive long, so it starts at 0 and needs no null handling.
     */
    public long getPlay_time() { return play_time; }
    public void setPlay_time(long value) { this.play_time = value; }

    public String getCity_id() { return city_id == null ? "" : city_id; }
    public void setCity_id(String value) { this.city_id = value == null ? "" : value; }

    public List<Integer> getLabel_list() { return label_list == null ? new ArrayList<>() : label_list; }
    public void setLabel_list(List<Integer> value) { this.label_list = value; }

    public String getKey() { return key == null ? "" : key; }
    public void setKey(String value) { this.key = value == null ? "" : value; }

    private String distribution_id;

    /**
     * Unlike the fields above, this getter can return null. The accessor names are camel case
     * (getDistributionId), while the field keeps its underscore.
     */
    public String getDistributionId() {
        return distribution_id;
    }

    public void setDistributionId(String distribution_id) {
        this.distribution_id = distribution_id;
    }

    private  String goods_id;

    public String getGoodsId() {
        return goods_id;
    }

    public void setGoodsId(String goods_id) {
        this.goods_id = goods_id;
    }

    /**
     * Lists the thirteen fields from music_name to key in declaration order; distribution_id and
     * goods_id are not included.
     */
    @Override
    public String toString() {
        return "UpLoadVideoBean{" +
                "music_name='" + music_name + '\'' +
                ", position='" + position + '\'' +
                ", friend_list=" + friend_list +
                ", conversation_ids=" + conversation_ids +
                ", longitude='" + longitude + '\'' +
                ", latitude='" + latitude + '\'' +
                ", title='" + title + '\'' +
                ", area='" + area + '\'' +
                ", fsize='" + fsize + '\'' +
                ", play_time=" + play_time +
                ", city_id='" + city_id + '\'' +
                ", label_list=" + label_list +
                ", key='" + key + '\'' +
                '}';
    }
}
