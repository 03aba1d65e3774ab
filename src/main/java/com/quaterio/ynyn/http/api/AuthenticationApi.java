package com.quaterio.ynyn.http.api;

/**
 * 实名认证
 */
public interface AuthenticationApi {
}
