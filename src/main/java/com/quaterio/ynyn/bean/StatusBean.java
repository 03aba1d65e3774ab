/*
 * Wraps a single boolean status from a response.
 */
package com.quaterio.ynyn.bean;

import lombok.Data;

@Data
public class StatusBean {

    private boolean status;
}
