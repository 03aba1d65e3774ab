package com.quaterio.ynyn.bean;

import lombok.Data;

/**
 * Result of UserApi.getMyPurseInfo (v1/user/my_wallet): the wallet figures the purse screen shows.
 */
@Data
public class MyPurseInfo {
    private int accum_points;//累计贡献度
    private int my_self_points;//个人贡献度
    private int team_points;//团队贡献度
}
