package com.quaterio.ynyn.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 广告信息：status 为 1 时 lists 有效
 */
@Data
public class AdvertisingBean {

    private int status;
    private List<ListsBean> lists;

    /**
     * One advert. Serializable, since it is passed to the advert page as an Intent extra.
     */
    @Data
    public static class ListsBean implements Serializable {
        private int id;
        private String cover;//广告图片
        private String jump_url;//跳转地址
        private String landing_page;//落地页地址
    }
}
