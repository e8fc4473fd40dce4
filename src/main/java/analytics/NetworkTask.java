/*
 * Subclasses set url and requestMethod, then call sendRequest, which opens, configures and
 * connects a connection and stores it in connection. finish acts on that stored connection, so it
 * must follow sendRequest.
 */
package analytics;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

/**
 * Sends one request to url; requestMethod 2 posts, any other value gets.
 */
public abstract class NetworkTask extends Task {
    public String url;
    public int requestMethod;
    public URLConnection connection;
    public TimeoutController timeoutController = new TimeoutController(this);
    public RequestTaskHolder taskHolder;

    public void sendRequest() throws IOException {
        connection = new URL(url).openConnection();
        // Only HTTP connections take a method: requestMethod 2 gives POST, and any other value,
        // such as 0, 1 or 3, gives GET.
        if (connection instanceof HttpURLConnection) {
            ((HttpURLConnection) connection).setRequestMethod(requestMethod == 2 ? "POST" : "GET");
        }
        connection.connect();
    }

    public void finish() {
        if (connection instanceof HttpURLConnection) {
            ((HttpURLConnection) connection).disconnect();
        }
    }
}
