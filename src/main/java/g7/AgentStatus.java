/*
 * A volatile static flag, so a write on one thread is seen by isActive on others.
 */
package g7;

/**
 * Whether the analytics agent is active (set when a session starts).
 */
public final class AgentStatus {
    public static volatile boolean active;

    public static boolean isActive() {
        return active;
    }
}
