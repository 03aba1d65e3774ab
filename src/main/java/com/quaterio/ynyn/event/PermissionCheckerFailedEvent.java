package com.quaterio.ynyn.event;

/**
 * <p>
 * 权限检测失败
 */
public class PermissionCheckerFailedEvent {
}
