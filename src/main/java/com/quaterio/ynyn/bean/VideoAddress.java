/*
 * Holds the address strings of one video: gif, src mp4, cover jpg and mp4. Each is returned and
 * stored exactly as given, null included.
 */
package com.quaterio.ynyn.bean;

public class VideoAddress {

	/**
	 * These two fields are declared here with their accessors; the cover and video address fields
	 * follow further down the class.
	 */
	private String gif_adress;
	private String src_mp4_adress;

	public String getGif_adress() {
		return gif_adress;
	}

	public void setGif_adress(String gif_adress) {
		this.gif_adress = gif_adress;
	}

	public String getSrc_mp4_adress() {
		return src_mp4_adress;
	}

	public void setSrc_mp4_adress(String src_mp4_adress) {
		this.src_mp4_adress = src_mp4_adress;
	}

	/**
	 * 封面地址
	 */
	private String jpg_adress;
	/**
	 * 视频地址
	 */
	private String mp4_adress;

	public String getJpg_adress() {
		return jpg_adress;
	}

	public void setJpg_adress(String jpg_adress) {
		this.jpg_adress = jpg_adress;
	}

	public String getMp4_adress() {
		return mp4_adress;
	}

	public void setMp4_adress(String mp4_adress) {
		this.mp4_adress = mp4_adress;
	}

}
