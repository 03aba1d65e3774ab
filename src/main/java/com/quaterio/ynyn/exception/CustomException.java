/*
 * Unchecked exception that carries only a message, which it passes to RuntimeException.
 */
package com.quaterio.ynyn.exception;

public class CustomException extends RuntimeException {

    public CustomException(String msg) {
        super(msg);
    }
}
