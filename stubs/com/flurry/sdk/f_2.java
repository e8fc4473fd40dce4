// Stand-in for a Flurry SDK internal: the agent's event queue.
package com.flurry.sdk;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class f_2 {
    public final Queue<Object> events = new ConcurrentLinkedQueue<>();
}
