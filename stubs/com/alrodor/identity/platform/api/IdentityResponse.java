// Stand-in for the identity/face-verification SDK's result (device + service SDK, not served): a code and a sub-code.
package com.alrodor.identity.platform.api;

public class IdentityResponse {
    public final int code;
    public final String subCode;

    public IdentityResponse(int code, String subCode) {
        this.code = code;
        this.subCode = subCode;
    }
}
