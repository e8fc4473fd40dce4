/*
 * Holds a back-reference to an HttpRequestTask; one is made per execute.
 */
package analytics;

public final class RequestTaskHolder {
    public final HttpRequestTask outer;

    public RequestTaskHolder(HttpRequestTask httpRequestTask) {
        this.outer = httpRequestTask;
    }
}
