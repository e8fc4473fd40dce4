/*
 * Lazily created process-wide singleton that owns a component registry and an event queue with its
 * processor, and forwards frames to the pipeline's handler.
 */
package analytics;

public final class AnalyticsAgent {
    public static AnalyticsAgent instance;
    public ComponentRegistry registry = new ComponentRegistry();
    public com.flurry.sdk.f_2 eventQueue = new com.flurry.sdk.f_2();
    /**
     * Built from eventQueue, so that field must stay declared above this one; field initializers
     * run in order, and swapping them would pass null.
     */
    public com.flurry.sdk.o_2 eventProcessor = new com.flurry.sdk.o_2(eventQueue);

    public static synchronized AnalyticsAgent getInstance() {
        AnalyticsAgent analyticsAgent;
        synchronized (AnalyticsAgent.class) {
            if (instance == null) {
                instance = new AnalyticsAgent();
            }
            analyticsAgent = instance;
        }
        return analyticsAgent;
    }

    public final void sendFrame(Frame frame) {
        com.flurry.sdk.j_2 handler = this.registry.pipeline.handler;
        if (handler != null) {
            handler.m(frame);
        }
    }
}
