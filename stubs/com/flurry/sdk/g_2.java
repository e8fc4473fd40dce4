// Stand-in for a Flurry SDK internal: the agent whose tasks (e) run in order on its own thread.
package com.flurry.sdk;

public class g_2 extends p_2<Object> {
    public g_2() {
        super("FlurryAgentImpl");
    }
}
