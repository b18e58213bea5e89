/*
 * Sets up the SmAntiFraud device-fingerprint SDK and reports its device id and whether
 * registration succeeded. init fills an option with app id, organization and the embedded public
 * key, registers a result callback, then calls create. The callback later sets inited and
 * errorCode, so isInited can still be false for a while after init returns. getToken reads the
 * SDK's device id directly and does not check inited.
 */
package com.global.live.hound;

import android.content.Context;

import com.ishumei.smantifraud.SmAntiFraud;
import com.solvevio.components.log.Z;

public class ShumeiHound {

    /**
     * Passed unchanged to setPublicKey; the SDK uses it as given, so any change here must match
     * what its server side expects.
     */
    private static final String KEY = "MIIDLzCCAhegAwIBAgIBMDANBgkqhkiG9w0BAQUFADAyMQswCQYDVQQGEwJDTjELMAkGA1UECwwCU00xFjAUBgNVBAMMDWUuaXNodW1laS5jb20wHhcNMjEwMzI0MTUwMDA1WhcNNDEwMzE5MTUwMDA1WjAyMQswCQYDVQQGEwJDTjELMAkGA1UECwwCU00xFjAUBgNVBAMMDWUuaXNodW1laS5jb20wggEiMA0GCSqGSIb3DQEBAQUAA4IBDwAwggEKAoIBAQDXTCSrNqU9uLrkI3jl6m2+Zgct75CDGeusokeVsoRQp+i20mIpc/CZifu459/wWDeUyoCfZCqh+5Y6KfvRO3/IWf1XEbrVJWLLmL305NwqQlGFg7fTotrFSkwrdYkFqR0Sa2s+wwsy0L5cQ8F9jrGvYogWzHh/bWEMhvTomda3ueNpr2p1yf/cFbvrZmQfHumMBSDQEfisyz1DtQ9Dn7EriMDuK2RP4t9F1e2zVquMFq0Vejb+RSeO29KAMqJAleFC1GS972ETBi7blNbh3hUo1L224XhQ/DxgAfc2Ib+gO9GfVuqK/pZFlKLbgqRnAndF+fgllxtSti7Vsdbj36ONAgMBAAGjUDBOMB0GA1UdDgQWBBTySJXheaol2bpWXcz0gNMy57YMyDAfBgNVHSMEGDAWgBTySJXheaol2bpWXcz0gNMy57YMyDAMBgNVHRMEBTADAQH/MA0GCSqGSIb3DQEBBQUAA4IBAQDFmpwkglez6cIHHFb9V1mKCrYCKosNZ2yIdGuwR/HFhfGEJFegVL90/C8SuRhhqsot+AKiDOE71MA9JTi4yzNeDdG6jbLYmKjKsL0ZUf/TpPwAHKJaJi+0rP+kaOwsh5HUN+hknadIoKWymrjtwqfnCm2DG9wrPEHIvVxxaIMR63FNv1MpOMdTP6jJDU+N2hpMED8xbXJy/YiW3tFxRAM8DFR15fYEUfQJskK2iZjI2deIEDOuKIJ3o5GldBZaO/43hcI0pvgCE5z2E2rMNbc2z6ubXuz6oenSeW/oUJDg/phcQFpjegIsyVvGMj6HvjroLTNQ8d7pus3YcJuhs/OH";

    private boolean inited;
    /**
     * Integer.MIN_VALUE means no error has been reported yet; only onError writes this, and a
     * later onSuccess does not reset it.
     */
    public int errorCode = Integer.MIN_VALUE;

    public void init(Context context) throws Throwable {

        SmAntiFraud.SmOption option = new SmAntiFraud.SmOption();
        option.setAppId("default");
        option.setOrganization("SHUMEI_ORGANIZATION_PLACEHOLDER");
        option.setPublicKey(KEY);
        // The callback is registered before create is called, so it is already in place when the
        // SDK starts reporting.
        SmAntiFraud.registerServerIdCallback(new SmAntiFraud.IServerSmidCallback() {
            @Override
            public void onSuccess(String s) {
                // Logs both the id handed to the callback and the id getToken returns at that
                // moment, so the two can be compared.
                Z.d("hound", "Shumei's token:" + s + " getToken:" + ShumeiHound.this.getToken());
                inited = true;
            }

            @Override
            public void onError(int i) {
                Z.d("hound", "Shumei's error:" + i);
                errorCode = i;
                // An error after an earlier success turns inited back to false.
                inited = false;
            }
        });

        SmAntiFraud.create(context, option);
    }

    public String getToken() {
        return SmAntiFraud.getDeviceId();
    }

    public boolean isInited() {
        return inited;
    }

}
