/*
 * Whether a third-party account is bound; true means bound.
 */
package com.quaterio.ynyn.bean;

import lombok.Data;

/**
 * 第三方账号绑定状态
 */
@Data
public class LoginBindState {

    private boolean state;//是否已绑定
}
