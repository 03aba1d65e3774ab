package com.quaterio.ynyn.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * 话题。Serializable, since topic lists are passed as Intent extras and kept in VideoBean.
 */
@Data
public class Topic implements Serializable {

    private String conversation_id;//话题id
    private String content;//话题内容
}
