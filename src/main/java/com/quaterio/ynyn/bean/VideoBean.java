/*
 * Serializable holder for one video item, whose fields can be filled by Gson (the goods_id key
 * maps onto goodsId) or through the setters. Most String getters turn null into an empty string,
 * and many setters store null as an empty string, so callers rarely see null text. As an
 * ImageOrVideoSource it builds a playback URL from src_mp4_adress with the id appended as
 * video_id, and a frame thumbnail URL from that playback URL. A play counter and a few flags hold
 * per-item playback state beside the item's own data.
 */
package com.quaterio.ynyn.bean;

import android.net.Uri;

import com.google.gson.annotations.SerializedName;
import com.quaterio.ynyn.utils.pre.ImageOrVideoSource;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Video Bean
 */
public class VideoBean implements Serializable, ImageOrVideoSource {
    private String position;//位置
    private String label_id;//标签
    private String city_name;//城市名
    private long comment_number=0;//评论数
    private long watch_number=0;//观看数
    private long point_number=0;//点赞数
    private long share_number=0;//分享数

    /**
     * These text forms of the counts are separate fields; nothing here derives them from the long
     * counts or keeps the two in step.
     */
    private String comment_number_str;//评论数
    private String watch_number_str;//观看数
    private String point_number_str;//点赞数
    private String share_number_str;//分享数

    private String create_date;//创建日期
    private boolean focus_flag;//是否关注
    private long id=0;//id
    private long look_index;
    private String music_name;//音乐名称
    private String title;//标题
    private long user_id=0;//用户id
    private String user_name;//用户名称
    private String user_photo;//用户头像
    private int videoContentType;//视频内容类型


    private String video_key;//视频KEY
    private String gif_adress;//GIF地址
    private String jpg_adress;//Jpg地址
    /**
     * Gson reads the JSON key goods_id into this field; its getter does not replace null.
     */
    @SerializedName("goods_id")
    private String goodsId;//商品id
    private String mp4_adress;//Mp4地址

    private Double hot_score;
    private List<Topic> conversation_info;
    private String src_mp4_adress;
    private boolean flag_praise;//是否点赞
    private boolean del_flag;//是否被删除
    private boolean isLook;
    private boolean isComplete=false;//是否加载完全
    /**
     * Starts at -2 so an item whose audit status was never set can be told apart from values that
     * are set.
     */
    private int audit_status=-2;//审核状态
    private long look_number=0l;
    private boolean playState=false;//视频播放状态
    private String last_index;//最后的查看的索引值
    private String type;  //类型
    private String jump_url;//跳转地址
    private String landing_page;//落地页地址




    // VIP类型
    private int member_level_type;
    // VIP到期时间
    private String member_expire_time;


    /**
     * Defaults to 0, so canShowGoods is true unless a non-zero status is set.
     */
    private int goods_status;//商品状态：0 时显示商品
    /**
     *  会员状态
     */
    private boolean member_expired;

    @Override
    public String toString() {
        // Most values are read through the getters, so null text prints as empty and
        // src_mp4_adress prints with video_id appended; goods_status, cache_status and playCount
        // are read directly.
        return "VideoBean(position=" + this.getPosition() + ", label_id=" + this.getLabel_id() + ", city_name=" + this.getCity_name() + ", comment_number=" + this.getComment_number() + ", watch_number=" + this.getWatch_number() + ", point_number=" + this.getPoint_number() + ", share_number=" + this.getShare_number() + ", comment_number_str=" + this.getComment_number_str() + ", watch_number_str=" + this.getWatch_number_str() + ", point_number_str=" + this.getPoint_number_str() + ", share_number_str=" + this.getShare_number_str() + ", create_date=" + this.getCreate_date() + ", focus_flag=" + this.isFocus_flag() + ", id=" + this.getId() + ", look_index=" + this.getLook_index() + ", music_name=" + this.getMusic_name() + ", title=" + this.getTitle() + ", user_id=" + this.getUser_id() + ", user_name=" + this.getUser_name() + ", user_photo=" + this.getUser_photo() + ", video_key=" + this.getVideo_key() + ", gif_adress=" + this.getGif_adress() + ", jpg_adress=" + this.getJpg_adress() + ", mp4_adress=" + this.getMp4_adress() + ", hot_score=" + this.getHot_score() + ", conversation_info=" + this.getConversation_info() + ", src_mp4_adress=" + this.getSrc_mp4_adress() + ", flag_praise=" + this.isFlag_praise() + ", del_flag=" + this.isDel_flag() + ", isLook=" + this.isLook() + ", isComplete=" + this.isComplete() + ", audit_status=" + this.getAudit_status() + ", look_number=" + this.getLook_number() + ", playState=" + this.isPlayState() + ", last_index=" + this.getLast_index() + ", goodsId=" + this.getGoodsId() + ", type=" + this.getType() + ", jump_url=" + this.getJump_url() + ", landing_page=" + this.getLanding_page() + ", member_level_type=" + this.getMember_level_type() + ", member_expire_time=" + this.getMember_expire_time() + ", goods_status=" + goods_status + ", member_expired=" + this.isMember_expired() + ", cache_status=" + cache_status + ", videoContentType=" + this.getVideoContentType() + ", playCount=" + playCount + ")";
    }

    public boolean isPlayState() {
        return playState;
    }

    public void setPlayState(boolean playState) {
        this.playState = playState;
    }

    public long getLook_number() {
        return look_number;
    }

    public void setLook_number(long look_number) {
        this.look_number = look_number;
    }


    /**
     * Changed only by restPlayCount (back to 0) and appendPlayCount (plus 1); isFirstPlay is true
     * only while it is 0.
     */
    private int playCount;

    public boolean isFirstPlay() {
        return playCount == 0;
    }

    public void restPlayCount() {
        this.playCount = 0;
    }

    public void appendPlayCount() {
        this.playCount += 1;
    }


    public int getVideoContentType() {
        return videoContentType;
    }

    public void setVideoContentType(int videoContentType) {
        this.videoContentType = videoContentType;
    }

    public String getPosition() {
        return position==null?"":position;
    }

    public void setPosition(String position) {
        this.position = position==null?"":position;
    }

    public String getLabel_id() {
        return label_id==null?"":label_id;
    }

    public void setLabel_id(String label_id) {
        this.label_id = label_id==null?"":label_id;
    }

    public String getCity_name() {
        // Only the getter trims, so the stored value keeps any surrounding spaces.
        return city_name==null?"":city_name.trim();
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name==null?"":city_name;
    }

    public long getComment_number() {
        return comment_number;
    }

    public void setComment_number(long comment_number) {
        this.comment_number = comment_number;
    }

    public long getWatch_number() {
        return watch_number;
    }

    public void setWatch_number(long watch_number) {
        this.watch_number = watch_number;
    }

    public long getPoint_number() {
        return point_number;
    }

    public void setPoint_number(long point_number) {
        this.point_number = point_number;
    }

    public long getShare_number() {
        return share_number;
    }

    public void setShare_number(long share_number) {
        this.share_number = share_number;
    }

    public String getComment_number_str() {
        return comment_number_str==null? "":comment_number_str;
    }

    public void setComment_number_str(String comment_number_str) {
        this.comment_number_str = comment_number_str==null? "":comment_number_str;
    }

    public String getWatch_number_str() {
        return watch_number_str==null?"":watch_number_str;
    }

    public void setWatch_number_str(String watch_number_str) {
        this.watch_number_str = watch_number_str==null?"":watch_number_str;
    }

    public String getPoint_number_str() {
        return point_number_str==null?"":point_number_str;
    }

    public void setPoint_number_str(String point_number_str) {
        this.point_number_str = point_number_str==null?"":point_number_str;
    }

    public String getShare_number_str() {
        return share_number_str==null? "":share_number_str;
    }

    public void setShare_number_str(String share_number_str) {
        this.share_number_str = share_number_str==null?"":share_number_str;
    }

    public String getCreate_date() {
        return create_date==null?"":create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date==null? "":create_date;
    }

    public boolean isFocus_flag() {
        return focus_flag;
    }

    public void setFocus_flag(boolean focus_flag) {
        this.focus_flag = focus_flag;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getLook_index() {
        return look_index;
    }

    public void setLook_index(long look_index) {
        this.look_index = look_index;
    }

    public String getMusic_name() {
        return music_name==null?"":music_name;
    }

    public void setMusic_name(String music_name) {
        this.music_name = music_name==null? "":music_name;
    }

    public String getTitle() {
        return title==null?"":title;
    }

    public void setTitle(String title) {
        this.title = title==null? "":title;
    }

    public long getUser_id() {
        return user_id;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name==null?"":user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name==null? "":user_name;
    }

    public String getUser_photo() {
        return user_photo==null? "":user_photo;
    }

    public void setUser_photo(String user_photo) {
        this.user_photo = user_photo==null? "":user_photo;
    }

    public String getVideo_key() {
        return video_key==null?"":video_key;
    }

    public void setVideo_key(String video_key) {
        this.video_key = video_key==null? "":video_key;
    }

    public String getGif_adress() {
        return gif_adress==null? "":gif_adress;
    }

    public void setGif_adress(String gif_adress) {
        this.gif_adress = gif_adress==null?"":gif_adress;
    }

    public String getJpg_adress() {
        return jpg_adress==null? "":jpg_adress;
    }

    public void setJpg_adress(String jpg_adress) {
        this.jpg_adress = jpg_adress==null? "":jpg_adress;
    }

    /**
     * May return null, unlike most String getters here.
     */
    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getMp4_adress() {
        return mp4_adress==null? "":mp4_adress;
    }

    public void setMp4_adress(String mp4_adress) {
        this.mp4_adress = mp4_adress==null?"":mp4_adress;
    }

    /**
     * Boxed, so it is null when no score was set.
     */
    public Double getHot_score() {
        return hot_score;
    }

    public void setHot_score(Double hot_score) {
        this.hot_score = hot_score;
    }

    /**
     * A null list yields a new empty list each time, so items added to that list are not kept on
     * the bean.
     */
    public List<Topic> getConversation_info() {
        return conversation_info==null?new ArrayList<>():conversation_info;
    }
    public void setConversation_info(List<Topic> conversation_info) {
        this.conversation_info = conversation_info;
    }

    public String getSrc_mp4_adress() {
        // A null field returns an empty string, but an empty string stored by the setter still
        // goes on to produce "?video_id=" plus the id.
        if (src_mp4_adress == null) return "";
        boolean hasQuery = src_mp4_adress.contains("?");
        return String.format("%s%s%s=%s", src_mp4_adress, hasQuery ? "&" : "?", "video_id", this.id);
    }

    /**
     * Parses the address with video_id already appended.
     */
    public Uri convertUri() {
        return Uri.parse(getSrc_mp4_adress());
    }

    /**
     * Passes the requested size straight into the frame thumbnail URL.
     */
    @Override
    public String convertImageUrl(int imageWidth, int imageHeight) {
        return getSrc_mp4_address_thumb(imageWidth, imageHeight);
    }

    @Override
    public String convertVideoUrl() {
        return getSrc_mp4_adress();
    }

    // Frame thumbnail of the video, built from its address without the query plus a vframe processing query
    public String getSrc_mp4_address_thumb(int imageWidth, int imageHeight) {

        // Parsing the playback URL means the query holds at least video_id whenever the address
        // was set, so the trailing query part is normally present.
        Uri srcUri = Uri.parse(getSrc_mp4_adress());
        // The base is rebuilt from scheme, host and path only, so any port or query in the source
        // address is not carried into it.
        String baseUrl = String.format(Locale.CHINESE, "%s://%s%s", srcUri.getScheme(), srcUri.getHost(), srcUri.getPath());
        return String.format(Locale.CHINESE, "%s?vframe/png/offset/%s%s/1/w/%s/h/%s&%s", baseUrl, 1, "%7CimageView2", imageWidth, imageHeight, srcUri.getQueryParameterNames().isEmpty() ? "" : srcUri.getQuery());
    }

    /**
     * Boxed and with no setter here; it is read only by enableThrottling and toString.
     */
    private Integer cache_status;
    public void setSrc_mp4_adress(String src_mp4_adress) {
        this.src_mp4_adress = src_mp4_adress==null? "":src_mp4_adress;
    }

    public boolean isFlag_praise() {
        return flag_praise;
    }

    public void setFlag_praise(boolean flag_praise) {
        this.flag_praise = flag_praise;
    }

    public boolean isDel_flag() {
        return del_flag;
    }

    public void setDel_flag(boolean del_flag) {
        this.del_flag = del_flag;
    }

    public boolean isLook() {
        return isLook;
    }

    public void setLook(boolean look) {
        isLook = look;
    }

    public boolean isComplete() {
        return isComplete;
    }

    public void setComplete(boolean complete) {
        isComplete = complete;
    }
    public int getAudit_status() {
        return audit_status;
    }
    public void setAudit_status(int audit_status) {
        this.audit_status = audit_status;
    }
    /**
     * Unlike most String getters here, this one can return null.
     */
    public String getLast_index() {
        return last_index;
    }
    public void setLast_index(String last_index) {
        this.last_index = last_index;
    }

    public String getType() {
        return type==null?"":type;
    }

    /**
     * The getter maps null to an empty string, but the setter stores null as given.
     */
    public void setType(String type) {
        this.type = type;
    }

    /**
     * Neither the jump nor the landing page address is defaulted, so both can be null.
     */
    public String getJump_url() {
        return jump_url;
    }

    public void setJump_url(String jump_url) {
        this.jump_url = jump_url;
    }

    public String getLanding_page() {
        return landing_page;
    }

    public void setLanding_page(String landing_page) {
        this.landing_page = landing_page;
    }

    /**
     * Only photos whose address starts with the fixed prefix get a resize query appended; any
     * other address, or an empty one, is returned unchanged.
     */
    public String getUserAvatar() {
        String userPhotoUrl = getUser_photo();
        if (userPhotoUrl.startsWith("http://hn-ynyn"))
            userPhotoUrl += "?imageView2/0/w/180";
        return userPhotoUrl;
    }

    public int getMember_level_type() {
        return member_level_type;
    }

    public void setMember_level_type(int member_level_type) {
        this.member_level_type = member_level_type;
    }

    public String getMember_expire_time() {
        return member_expire_time==null?"":member_expire_time;
    }

    public void setMember_expire_time(String member_expire_time) {
        this.member_expire_time = member_expire_time==null?"":member_expire_time;
    }

    public boolean canShowGoods() {
        return goods_status == 0;
    }

    public void setGoods_status(int goods_status) {
        this.goods_status = goods_status;
    }


    /**
     * The null check comes first because comparing a null Integer with 1 would throw on unboxing;
     * only a status of exactly 1 turns throttling off, so null or any other value returns true.
     */
    public boolean enableThrottling() {
        if (cache_status == null)
            return true;
        return cache_status == 1 ? false : true;
    }

    /**
     * Copies from this bean into the argument, and only the raw address and the id, which is
     * enough for the target to build the same playback URL. The raw field is passed rather than
     * the getter so video_id is not appended twice; a null argument throws.
     */
    public void copyValue(VideoBean videoBean) {
        videoBean.setSrc_mp4_adress(src_mp4_adress);
        videoBean.setId(id);
    }

    public boolean isMember_expired() {
        return member_expired;
    }

    public void setMember_expired(boolean member_expired) {
        this.member_expired = member_expired;
    }
}
