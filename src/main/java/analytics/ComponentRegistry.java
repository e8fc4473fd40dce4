/*
 * The handler is volatile, so a handler installed on one thread is seen by every thread reading
 * the pipeline.
 */
package analytics;

/**
 * Holds the frame pipeline; its handler stays null until one is installed.
 */
public final class ComponentRegistry {
    public final Pipeline pipeline = new Pipeline();

    public static final class Pipeline {
        public volatile com.flurry.sdk.j_2 handler;
    }
}
