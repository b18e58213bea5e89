package com.solvevio.network;

/** The server answered a request with an error code and message. */
public class ClientErrorException extends RuntimeException {
    private final int errCode;

    public ClientErrorException(int errCode, String message) {
        super(message);
        this.errCode = errCode;
    }

    public int errCode() {
        return errCode;
    }
}
