// Stand-in for the HttpModel network-diagnosis library (not served): how the HTTP check fetches a url.
package fairy.easy.httpmodel.model;

import org.json.JSONObject;

public interface ModelLoader {
    /** Fetches the url and describes the answer (status code, time taken, ...). */
    JSONObject load(String url) throws Exception;
}
