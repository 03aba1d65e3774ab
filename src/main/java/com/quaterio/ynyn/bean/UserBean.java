/*
 * Holds one user's profile, counters and membership details, filled by Gson from JSON or built in
 * code, and is Serializable so a whole instance can be passed or stored as bytes. Most accessors
 * are plain field reads. getImage, getId, getMember_expire_time, getMember_card_name,
 * getMember_card_type and getTmg_recommender_id turn a null field into an empty string. The
 * setters for member_card_name, member_card_type and tmg_recommender_id do the same on write.
 * getUserAvatar builds on getImage, toString builds on the getters, and sameUser compares users by
 * id alone.
 */
package com.quaterio.ynyn.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserBean implements Serializable {

    private String image;//头像
    /**
     * Gson fills nickName from the JSON key nick_name; the other fields carry no annotation, so
     * under Gson's default naming their keys must match the field names exactly, snake case
     * included.
     */
    @SerializedName("nick_name")
    private String nickName;//昵称
    private String id; //用户 id
    private String city;//所在城市
    private String personal_profile; //个人简介
    private int sex;
    private int praised_number;
    private int concern_number;//已关注数
    private int fans_number; //粉丝数
    private String id_number;//证件号码
    private String nick_name_ping_yin;//昵称拼音
    private int birthday;//生日
    private String school_name;//学校名称
    private int my_video_number;
    private int like_number;
    private String invite_code;//邀请码
    private int flag;
    private int status;
    private boolean teenagers_status;//是否是青少年模式
    private int level_type;//等级类别
    private int user_type;//用户类型
    private int auth_type;
    private String international_code;//国际区号
    private int member_level_type;//会员类型

    private String member_card_name;//会员卡类别
    private String member_card_type;//会员类型

    private String member_expire_time;//会员到期时间
    private boolean member_expired;
    private boolean auto_renewal;//自动续费

    /**
     * is_sale has two readers, isIs_sale and is_sale, and both return this same field; toString
     * calls is_sale.
     */
    private boolean is_sale;

    private String tmg_recommender_id;
    private int is_angel;

    @Override
    public String toString() {
        // Reads every value through its getter rather than the field, so a null image, id,
        // member_expire_time, member_card_name, member_card_type or tmg_recommender_id prints as
        // empty text, while a null nickName or city prints as null; for example image null and
        // city null give "image=, " and "city=null".
        return "UserBean(image=" + this.getImage() + ", nickName=" + this.getNickName() + ", id=" + this.getId() + ", city=" + this.getCity() + ", personal_profile=" + this.getPersonal_profile() + ", sex=" + this.getSex() + ", praised_number=" + this.getPraised_number() + ", concern_number=" + this.getConcern_number() + ", fans_number=" + this.getFans_number() + ", id_number=" + this.getId_number() + ", nick_name_ping_yin=" + this.getNick_name_ping_yin() + ", birthday=" + this.getBirthday() + ", school_name=" + this.getSchool_name() + ", my_video_number=" + this.getMy_video_number() + ", like_number=" + this.getLike_number() + ", invite_code=" + this.getInvite_code() + ", flag=" + this.getFlag() + ", status=" + this.getStatus() + ", teenagers_status=" + this.isTeenagers_status() + ", level_type=" + this.getLevel_type() + ", user_type=" + this.getUser_type() + ", auth_type=" + this.getAuth_type() + ", international_code=" + this.getInternational_code() + ", member_level_type=" + this.getMember_level_type() + ", member_card_name=" + this.getMember_card_name() + ", member_card_type=" + this.getMember_card_type() + ", member_expire_time=" + this.getMember_expire_time() + ", member_expired=" + this.isMember_expired() + ", auto_renewal=" + this.isAuto_renewal() + ", is_sale=" + this.is_sale() + ", tmg_recommender_id=" + this.getTmg_recommender_id() + ", is_angel=" + this.getIs_angel() + ")";
    }

    /**
     * Leaves every field at its Java default: null strings, zero numbers and false flags, which
     * the null-safe getters then report as empty strings.
     */
    public UserBean() {

    }

    /**
     * Never returns null: a missing image becomes an empty string, which getUserAvatar and
     * toString rely on.
     */
    public String getImage() {
        return image == null ? "" : image;
    }

    /**
     * Builds the display URL from getImage; since that never returns null, startsWith cannot throw
     * on a missing image, and an empty image comes back empty.
     */
    public String getUserAvatar() {
        String avatar = getImage();

        // images on the cloud host get a thumbnail parameter
        if (avatar.startsWith("http://media.example")) {
            // The suffix is joined with a leading question mark directly after the stored URL, and
            // the stored image field is not changed; an image whose URL does not start with the
            // prefix is returned as stored.
            avatar += "?imageView2/0/w/180";
        }
        return avatar;
    }

    /**
     * Stores the value as given; a null is only turned into an empty string later, by getImage.
     */
    public void setImage(String image) {
        this.image = image;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    /**
     * Returns an empty string for a null id, so callers, including sameUser on its argument side,
     * never receive null.
     */
    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getPersonal_profile() {
        return personal_profile;
    }

    public void setPersonal_profile(String personal_profile) {
        this.personal_profile = personal_profile;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getPraised_number() {
        return praised_number;
    }

    public void setPraised_number(int praised_number) {
        this.praised_number = praised_number;
    }

    public int getConcern_number() {
        return concern_number;
    }

    public void setConcern_number(int concern_number) {
        this.concern_number = concern_number;
    }

    public int getFans_number() {
        return fans_number;
    }

    public void setFans_number(int fans_number) {
        this.fans_number = fans_number;
    }

    public String getId_number() {
        return id_number;
    }

    public void setId_number(String id_number) {
        this.id_number = id_number;
    }

    public String getNick_name_ping_yin() {
        return nick_name_ping_yin;
    }

    public void setNick_name_ping_yin(String nick_name_ping_yin) {
        this.nick_name_ping_yin = nick_name_ping_yin;
    }

    public int getBirthday() {
        return birthday;
    }

    public void setBirthday(int birthday) {
        this.birthday = birthday;
    }

    public String getSchool_name() {
        return school_name;
    }

    public void setSchool_name(String school_name) {
        this.school_name = school_name;
    }

    public int getMy_video_number() {
        return my_video_number;
    }

    public void setMy_video_number(int my_video_number) {
        this.my_video_number = my_video_number;
    }

    public int getLike_number() {
        return like_number;
    }

    public void setLike_number(int like_number) {
        this.like_number = like_number;
    }

    public String getInvite_code() {
        return invite_code;
    }

    public void setInvite_code(String invite_code) {
        this.invite_code = invite_code;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isTeenagers_status() {
        return teenagers_status;
    }

    public void setTeenagers_status(boolean teenagers_status) {
        this.teenagers_status = teenagers_status;
    }

    public int getLevel_type() {
        return level_type;
    }

    public void setLevel_type(int level_type) {
        this.level_type = level_type;
    }

    public int getUser_type() {
        return user_type;
    }

    public void setUser_type(int user_type) {
        this.user_type = user_type;
    }

    public int getAuth_type() {
        return auth_type;
    }

    public void setAuth_type(int auth_type) {
        this.auth_type = auth_type;
    }

    public String getInternational_code() {
        return international_code;
    }

    public void setInternational_code(String international_code) {
        this.international_code = international_code;
    }


    /**
     * A null expiry time reads as an empty string; the value is kept as text and is not parsed
     * here.
     */
    public String getMember_expire_time() {
        return member_expire_time == null ? "" : member_expire_time;
    }

    public void setMember_expire_time(String member_expire_time) {
        this.member_expire_time = member_expire_time;
    }

    /**
     * Matches two users by id alone. A null argument or a null id on this object gives false; the
     * other user is read through getId, so its null id becomes an empty string and is compared as
     * that.
     */
    public boolean sameUser(UserBean user) {
        if (user == null) {
            return false;
        }
        return this.id != null && this.id.equals(user.getId());
    }

    public String getMember_card_name() {
        return member_card_name == null ? "" : member_card_name;
    }

    public void setMember_card_name(String member_card_name) {
        // Turns null into an empty string on write, so after any call here the field is non-null;
        // the all-args constructor does not apply this step.
        this.member_card_name = member_card_name == null ? "" : member_card_name;
    }

    public boolean isMember_expired() {
        return member_expired;
    }

    public void setMember_expired(boolean member_expired) {
        this.member_expired = member_expired;
    }

    public boolean isAuto_renewal() {
        return auto_renewal;
    }

    public void setAuto_renewal(boolean auto_renewal) {
        this.auto_renewal = auto_renewal;
    }

    public boolean isIs_sale() {
        return is_sale;
    }

    public int getMember_level_type() {
        return member_level_type;
    }

    public void setMember_level_type(int member_level_type) {
        this.member_level_type = member_level_type;
    }

    public String getMember_card_type() {
        return member_card_type == null ? "" : member_card_type;
    }

    public void setMember_card_type(String member_card_type) {
        this.member_card_type = member_card_type == null ? "" : member_card_type;
    }

    public boolean is_sale() {
        return is_sale;
    }

    public void setIs_sale(boolean is_sale) {
        this.is_sale = is_sale;
    }

    public String getTmg_recommender_id() {
        return tmg_recommender_id == null ? "" : tmg_recommender_id;
    }

    public void setTmg_recommender_id(String tmg_recommender_id) {
        this.tmg_recommender_id = tmg_recommender_id == null ? "" : tmg_recommender_id;
    }

    public int getIs_angel() {
        return is_angel;

    }

    public void setIs_angel(int is_angel) {
        this.is_angel = is_angel;
    }

    /**
     * Copies each argument into its field unchanged, without the null-to-empty step some setters
     * apply, so a null member_card_name, member_card_type or tmg_recommender_id passed here stays
     * null in the field and only the getters turn it into an empty string.
     */
    public UserBean(String image, String nickName, String id, String city, String personal_profile, int sex, int praised_number, int concern_number, int fans_number, String id_number, String nick_name_ping_yin, int birthday, String school_name, int my_video_number, int like_number, String invite_code, int flag, int status, boolean teenagers_status, int level_type, int user_type, int auth_type, String international_code, int member_level_type, String member_card_name, String member_card_type, String member_expire_time, boolean member_expired, boolean auto_renewal, boolean is_sale, String tmg_recommender_id, int is_angel) {
        this.image = image;
        this.nickName = nickName;
        this.id = id;
        this.city = city;
        this.personal_profile = personal_profile;
        this.sex = sex;
        this.praised_number = praised_number;
        this.concern_number = concern_number;
        this.fans_number = fans_number;
        this.id_number = id_number;
        this.nick_name_ping_yin = nick_name_ping_yin;
        this.birthday = birthday;
        this.school_name = school_name;
        this.my_video_number = my_video_number;
        this.like_number = like_number;
        this.invite_code = invite_code;
        this.flag = flag;
        this.status = status;
        this.teenagers_status = teenagers_status;
        this.level_type = level_type;
        this.user_type = user_type;
        this.auth_type = auth_type;
        this.international_code = international_code;
        this.member_level_type = member_level_type;
        this.member_card_name = member_card_name;
        this.member_card_type = member_card_type;
        this.member_expire_time = member_expire_time;
        this.member_expired = member_expired;
        this.auto_renewal = auto_renewal;
        this.is_sale = is_sale;
        this.tmg_recommender_id = tmg_recommender_id;
        this.is_angel = is_angel;
    }
}
