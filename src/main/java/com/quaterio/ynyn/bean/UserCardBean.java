/*
 * Holds a user's nickname, a numeric pid and a URL; both string accessors turn null into an empty
 * string on read and on write, while pid defaults to zero.
 */
package com.quaterio.ynyn.bean;

public class UserCardBean {

	private String nick_name;
	private long pid;
	private String url;

	public String getNick_name() {
		return nick_name == null ? "" : nick_name;
	}

	public void setNick_name(String nick_name) {
		this.nick_name = nick_name == null ? "" : nick_name;
	}

	public long getPid() {
		return pid;
	}

	public void setPid(long pid) {
		this.pid = pid;
	}

	public String getUrl() {
		return url == null ? "" : url;
	}

	public void setUrl(String url) {
		this.url = url == null ? "" : url;
	}

}
