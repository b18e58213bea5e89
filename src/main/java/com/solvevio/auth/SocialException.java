package com.solvevio.auth;

/** A social login or share failed. */
public class SocialException extends Exception {
    public SocialException(String message) {
        super(message);
    }

    public SocialException(Throwable cause) {
        super(cause);
    }
}
