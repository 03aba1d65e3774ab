package com.quaterio.ynyn.bean;

import lombok.Data;

/**
 * Result of the VideoApi topic video calls. No caller reads a field of it.
 */
@Data
public class TopicVideo {
}
