/*
 * Holds the editable profile of a user, with counters and identity fields alongside the address
 * and birthday text. Every string setter and getter turns null into an empty string, so a field
 * set through a setter is never null, and a field never assigned still reads as empty. Numeric
 * fields are plain ints that default to zero. getUserAvatar derives the display URL from getImage
 * with the same prefix rule as UserBean.
 */
package com.quaterio.ynyn.bean;

public class UserEditInfo {

	private String address;
	/**
	 * The birthday is kept both as this int and as birthday_date text; the two are set
	 * independently and nothing in this class keeps them in step.
	 */
	private int birthday;
	private String birthday_date;
	private String city;
	private int concern_number;
	private int fans_number;
	private int flag;
	private String id;
	private String id_number;
	private String image;
	private String invite_code;
	private int like_number;
	private int my_video_number;
	private String nick_name;
	private String nick_name_ping_yin;
	private String personal_profile;
	private int praised_number;
	private String school_name;
	private int sex;

	public String getAddress() {
		return address == null ? "" : address;
	}

	public void setAddress(String address) {
		this.address = address == null ? "" : address;
	}

	public int getBirthday() {
		return birthday;
	}

	public void setBirthday(int birthday) {
		this.birthday = birthday;
	}

	public String getBirthday_date() {
		return birthday_date == null ? "" : birthday_date;
	}

	public void setBirthday_date(String birthday_date) {
		this.birthday_date = birthday_date == null ? "" : birthday_date;
	}

	public String getCity() {
		return city == null ? "" : city;
	}

	public void setCity(String city) {
		this.city = city == null ? "" : city;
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

	public int getFlag() {
		return flag;
	}

	public void setFlag(int flag) {
		this.flag = flag;
	}

	public String getId() {
		return id == null ? "" : id;
	}

	public void setId(String id) {
		this.id = id == null ? "" : id;
	}

	public String getId_number() {
		return id_number == null ? "" : id_number;
	}

	public void setId_number(String id_number) {
		this.id_number = id_number == null ? "" : id_number;
	}

	public String getImage() {
		return image == null ? "" : image;
	}

	/**
	 * Because getImage returns an empty string for null, startsWith never sees null; only URLs
	 * beginning with the prefix get the suffix, and all others come back exactly as stored.
	 */
	public String getUserAvatar() {
		String avatar = getImage();

		// images on the cloud host get a thumbnail parameter
		if (avatar.startsWith("http://media.example")) {
			// The thumbnail suffix is joined with a question mark directly after the stored URL,
			// so the stored image itself is left unchanged.
			avatar += "?imageView2/0/w/180";
		}
		return avatar;
	}

	public void setImage(String image) {
		// Null becomes an empty string here as well as in getImage, so the field and the getter
		// agree.
		this.image = image == null ? "" : image;
	}

	public String getInvite_code() {
		return invite_code == null ? "" : invite_code;
	}

	public void setInvite_code(String invite_code) {
		this.invite_code = invite_code == null ? "" : invite_code;
	}

	public int getLike_number() {
		return like_number;
	}

	public void setLike_number(int like_number) {
		this.like_number = like_number;
	}

	public int getMy_video_number() {
		return my_video_number;
	}

	public void setMy_video_number(int my_video_number) {
		this.my_video_number = my_video_number;
	}

	public String getNick_name() {
		return nick_name == null ? "" : nick_name;
	}

	public void setNick_name(String nick_name) {
		this.nick_name = nick_name == null ? "" : nick_name;
	}

	public String getNick_name_ping_yin() {
		return nick_name_ping_yin == null ? "" : nick_name_ping_yin;
	}

	public void setNick_name_ping_yin(String nick_name_ping_yin) {
		this.nick_name_ping_yin = nick_name_ping_yin == null ? "" : nick_name_ping_yin;
	}

	public String getPersonal_profile() {
		return personal_profile == null ? "" : personal_profile;
	}

	public void setPersonal_profile(String personal_profile) {
		this.personal_profile = personal_profile == null ? "" : personal_profile;
	}

	public int getPraised_number() {
		return praised_number;
	}

	public void setPraised_number(int praised_number) {
		this.praised_number = praised_number;
	}

	public String getSchool_name() {
		return school_name == null ? "" : school_name;
	}

	public void setSchool_name(String school_name) {
		this.school_name = school_name == null ? "" : school_name;
	}

	public int getSex() {
		return sex;
	}

	public void setSex(int sex) {
		this.sex = sex;
	}

}
