/*
 * Network task that sends one request only when a URL is set and the network is connected, then
 * cancels its timeout timer and finishes.
 */
package analytics;

import android.util.Log;

import com.flurry.sdk.c_2;

import s.DialogTypes;
import u8.HttpResponseParser;

import java.net.URLConnection;

public final class HttpRequestTask<RequestObjectType, ResponseObjectType> extends NetworkTask {
    public Object connectionLock;
    public c_2.d progressListener;
    public byte[] requestBody;
    public ResponseObjectType responseObject;
    public HttpResponseParser responseParser;

    @Override
    public final void execute() {
        // A fresh holder pointing back at this task is made on every execute.
        taskHolder = new RequestTaskHolder(this);
        try {
            if (url != null && ConfigProvider.getInstance().networkState.connected) {
                int method = this.requestMethod;
                // A method of 0, or one that DialogTypes.isSame matches against 1, is replaced by
                // 2 before sending.
                if (method == 0 || DialogTypes.isSame(1, method)) {
                    this.requestMethod = 2;
                }
                sendRequest();
            }
        } catch (Exception e) {
            Log.getStackTraceString(e);
            URLConnection urlConnection = this.connection;
            if (urlConnection != null) {
                urlConnection.getReadTimeout();
                this.connection.getConnectTimeout();
            }
        } finally {
            // Runs on every path, so finish is called even when no request was sent or sending
            // threw.
            timeoutController.cancelTimer();
            finish();
        }
    }
}
