package com.quaterio.ynyn.bean;

import lombok.Data;

/**
 * Result of UserApi.getAdvertBanner. No caller reads a field of it.
 */
@Data
public class AdvertBean {
}
