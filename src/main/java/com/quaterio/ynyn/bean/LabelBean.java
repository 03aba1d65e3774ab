package com.quaterio.ynyn.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * 视频标签。Serializable, since selected tags are passed between screens as an Intent extra.
 */
@Data
public class LabelBean implements Serializable {

    private int id;//标签id
    private String name;//标签名称
    private boolean checked;//是否选中
}
