/*
 * Holds a list of string ids; Lombok generates accessors, equals/hashCode, toString, and both
 * constructors.
 */
package com.quaterio.ynyn.event;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * <p>
 * 取消预加载视频的 event
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class CancelPreLoadVideoEvent {

    private List<String> ids;

}
