/*
 * Carries one page of a user's videos: whether it is the last page, the total element and page
 * counts, and the VideoBean list.
 */
package com.quaterio.ynyn.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserVideoListBean implements Serializable {

	private boolean last;
	private int total_elem;
	private int total_pages;
	private List<VideoBean> datas;

	public boolean isLast() {
		return last;
	}

	public void setLast(boolean last) {
		this.last = last;
	}

	public int getTotal_elem() {
		return total_elem;
	}

	public void setTotal_elem(int total_elem) {
		this.total_elem = total_elem;
	}

	public int getTotal_pages() {
		return total_pages;
	}

	public void setTotal_pages(int total_pages) {
		this.total_pages = total_pages;
	}

	public List<VideoBean> getDatas() {
		// A null list yields a new empty list on each call; adding to that list changes nothing
		// stored.
		return datas == null ? new ArrayList<>() : datas;
	}

	public void setDatas(List<VideoBean> datas) {
		this.datas = datas;
	}

}
