// Stand-in for the HttpModel network-diagnosis library (not served): results of a run, on the main thread.
package fairy.easy.httpmodel.resource;

import org.json.JSONObject;

public interface HttpListener {
    /** One check finished; result holds what it found. */
    void onSuccess(HttpType httpType, JSONObject result);

    /** The run or one check failed; "The network is not available" when there is no network. */
    void onFail(String data);

    /** Every check has run; result holds each check's result under its type's name. */
    void onFinish(JSONObject result);
}
