package com.quaterio.ynyn.event;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The type Low memory event.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class LowMemoryEvent {
    /**
     * Lombok generates the accessors; the no-argument constructor leaves level at 0.
     */
    private int level;
}
