/*
 * Empty event with no fields; only its type carries information.
 */
package com.quaterio.ynyn.event;

public class TeenagerEvent {
}
