package com.quaterio.ynyn.bean;

import lombok.Data;

/**
 * Result of UserApi.getMyPurseInfo (v1/user/my_wallet). No caller reads a field of it.
 */
@Data
public class MyPurseInfo {
}
