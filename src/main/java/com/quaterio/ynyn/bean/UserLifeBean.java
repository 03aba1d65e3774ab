/*
 * Holds a user's membership type, an expired flag, an invite count with its threshold number and a
 * URL, all as plain fields.
 */
package com.quaterio.ynyn.bean;

public class UserLifeBean {
	private int member_level_type;//会员类型
	private boolean expired;
	private int invite_num;
	private int invite_threshold_num;
	private String url;

	public int getMember_level_type() {
		return member_level_type;
	}

	public void setMember_level_type(int member_level_type) {
		this.member_level_type = member_level_type;
	}

	public boolean isExpired() {
		return expired;
	}

	public void setExpired(boolean expired) {
		this.expired = expired;
	}

	public int getInvite_num() {
		return invite_num;
	}

	public void setInvite_num(int invite_num) {
		this.invite_num = invite_num;
	}

	public int getInvite_threshold_num() {
		return invite_threshold_num;
	}

	public void setInvite_threshold_num(int invite_threshold_num) {
		this.invite_threshold_num = invite_threshold_num;
	}

	/**
	 * Unlike most beans here, url is returned as stored, with no null handling, so it can be null.
	 */
	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
