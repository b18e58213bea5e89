// Stand-in for the identity/face-verification SDK's result callback (device + service SDK, not served).
package com.alrodor.identity.platform.api;

public interface IdentityCallback {
    boolean response(IdentityResponse response);
}
