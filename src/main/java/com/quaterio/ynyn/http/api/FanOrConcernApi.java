package com.quaterio.ynyn.http.api;

/**
 * 粉丝与关注
 */
public interface FanOrConcernApi {
}
