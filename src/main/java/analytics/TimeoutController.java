/*
 * Holds a NetworkTask and an optional Timer that cancelTimer stops.
 */
package analytics;

import java.util.Timer;

public final class TimeoutController {
    public NetworkTask task;
    public Timer timer;

    public TimeoutController(NetworkTask networkTask) {
        this.task = networkTask;
    }

    /**
     * Cancels and clears the timer, so repeated calls do nothing; synchronized against concurrent
     * callers.
     */
    public final synchronized void cancelTimer() {
        if (this.timer != null) {
            this.timer.cancel();
            this.timer = null;
        }
    }
}
