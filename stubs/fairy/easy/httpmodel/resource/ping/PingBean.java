// Stand-in for the HttpModel network-diagnosis library (not served): what one ping run found.
package fairy.easy.httpmodel.resource.ping;

import org.json.JSONException;
import org.json.JSONObject;

public class PingBean {
    public String host;
    public String ip;
    public int transmitted;
    public int received;
    public String loss;
    public String rtt;
    public String error;

    public JSONObject toJSONObject() {
        JSONObject json = new JSONObject();
        try {
            json.put("host", host);
            json.put("ip", ip);
            json.put("transmitted", transmitted);
            json.put("received", received);
            json.put("loss", loss);
            json.put("rtt", rtt);
            if (error != null) json.put("error", error);
        } catch (JSONException ignored) {
        }
        return json;
    }
}
