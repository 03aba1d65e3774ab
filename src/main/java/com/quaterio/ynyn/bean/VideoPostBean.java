/*
 * Holds a single int status; Lombok @Data generates its accessors, equals, hashCode and toString.
 */
package com.quaterio.ynyn.bean;

import lombok.Data;

@Data
public class VideoPostBean {


    private int status;
}
