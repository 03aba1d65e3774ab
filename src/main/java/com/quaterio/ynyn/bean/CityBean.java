/*
 * One list entry: its initial (zimu), used for grouping, and its name.
 */
package com.quaterio.ynyn.bean;

import lombok.Data;

@Data
public class CityBean {

    private String zimu;//首字母
    private String name;//名称
}
