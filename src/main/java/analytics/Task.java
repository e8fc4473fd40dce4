/*
 * run is final, so subclasses put their work only in execute.
 */
package analytics;

/**
 * A unit of work run by the providers' serial executors: the body is execute().
 */
public abstract class Task implements Runnable {
    public abstract void execute();

    @Override
    public final void run() {
        execute();
    }
}
