package com.quaterio.ynyn.bean;

import lombok.Data;

/**
 * Result of UserApi.getInviterInfo: the user whose id number was entered as the invite code.
 */
@Data
public class InviterInfoBean {
    private String nick_name;//昵称
    private String image;//头像
    private String id_number;
}
