package com.quaterio.ynyn.bean;

import lombok.Data;

/**
 * 国家或地区及其区号
 */
@Data
public class Country {

    private String name;//名称
    private String tel;//区号
    private String pinyin;//拼音
}
