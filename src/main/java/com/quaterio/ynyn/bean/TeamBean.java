package com.quaterio.ynyn.bean;

import lombok.Data;

/**
 * Result of TeamApi.getMyRecommend. No caller reads a field of it.
 */
@Data
public class TeamBean {
}
