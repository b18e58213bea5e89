package com.solvevio.common;

/** A failure whose message is meant to be shown to the user as it is. */
public class ErrorMessageException extends RuntimeException {
    public ErrorMessageException(String message) {
        super(message);
    }
}
