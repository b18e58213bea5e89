package com.solvevio.network;

import org.json.JSONObject;

/** The server answered a request with an error code and message. */
public class ClientErrorException extends RuntimeException {
    private final int errCode;
    private final JSONObject errData;

    public ClientErrorException(int errCode, String message) {
        this(errCode, message, null);
    }

    /** errData: the reply's "data" object, which some error codes carry (an empty object when none). */
    public ClientErrorException(int errCode, String message, JSONObject errData) {
        super(message);
        this.errCode = errCode;
        this.errData = errData == null ? new JSONObject() : errData;
    }

    public int errCode() {
        return errCode;
    }

    public JSONObject errData() {
        return errData;
    }
}
