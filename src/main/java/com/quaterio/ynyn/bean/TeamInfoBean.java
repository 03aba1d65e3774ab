package com.quaterio.ynyn.bean;

import lombok.Data;

/**
 * Result of TeamApi.getMyTeam: the size of the user's team.
 */
@Data
public class TeamInfoBean {
    private int team_number;//战队人数
    private int direct_number;//直推人数
}
