// Stand-in for a Flurry SDK internal: the agent's state (B: initialized), its single agent (k()) and the task that
// reports an error (b), which logs it.
package com.flurry.sdk;

import android.util.Log;

import analytics.Task;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public final class a_2 {
    public static final AtomicBoolean B = new AtomicBoolean(false);
    private static g_2 agent;

    public static synchronized g_2 k() {
        if (agent == null) {
            agent = new g_2();
        }
        return agent;
    }

    public static final class b extends Task {
        public final String errorId;
        public final long timestamp;
        public final String message;
        public final Throwable throwable;
        public final Map<String, String> params;

        public b(String errorId, long timestamp, String message, Throwable throwable, Map<String, String> params) {
            this.errorId = errorId;
            this.timestamp = timestamp;
            this.message = message;
            this.throwable = throwable;
            this.params = params;
        }

        @Override
        public void execute() {
            Log.e("FlurryAgentImpl", errorId + ": " + message + " " + params, throwable);
        }
    }
}
