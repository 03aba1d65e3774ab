package com.quaterio.ynyn.bean;

import lombok.Data;

/**
 * Result of the MessageApi message list calls. No caller reads a field of it.
 */
@Data
public class MessageStutesBean {
}
