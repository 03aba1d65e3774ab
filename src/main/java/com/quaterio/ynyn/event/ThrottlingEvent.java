/*
 * Holds one boolean enable flag; Lombok generates the one-argument constructor and the accessors.
 */
package com.quaterio.ynyn.event;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * <p>
 * 发布节流事件
 */
@Data
@AllArgsConstructor
public class ThrottlingEvent {

    private boolean enable;

}
