// Stand-in for the HttpModel network-diagnosis library (not served): the kinds of check it runs.
package fairy.easy.httpmodel.resource;

public enum HttpType {
    NET, PING, HTTP, NSLOOKUP, TRACE_ROUTE;

    /** The check's name, as results are keyed by it. */
    public String getName() {
        return name();
    }
}
