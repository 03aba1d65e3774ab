package com.quaterio.ynyn.bean;

import lombok.Data;

/**
 * Result of TeamApi.getMyTeam. No caller reads a field of it.
 */
@Data
public class TeamInfoBean {
}
