package com.quaterio.ynyn.bean;

import lombok.Data;

/**
 * ICP 检查结果：passed "1" 通过
 */
@Data
public class IcpForbidden {

    private String passed;
}
