/*
 * Holds a reward state string and a request count.
 */
package com.quaterio.ynyn.bean;

public class VideoAwardTimes {

	private String state;
	private int reqtimes;

	public String getState() {
		return state;
	}

	public boolean notMax() {
		// True only when state is exactly "0"; a null state gives false.
		return "0".equals(state);
	}

	public void setState(String state) {
		this.state = state;
	}

	public int getReqtimes() {
		return reqtimes;
	}

	public void setReqtimes(int reqtimes) {
		this.reqtimes = reqtimes;
	}

}
