/*
 * Immutable value carried through EventBus: the type and the extras Bundle are both set once, in
 * the constructor.
 */
package analytics;

import android.os.Bundle;

/**
 * An activity lifecycle event: its type (1 = created, 8 = orientation change) and extras.
 */
public final class ActivityEvent {
    public final int type;
    public final Bundle extras;

    public ActivityEvent(int type, Bundle extras) {
        this.type = type;
        this.extras = extras;
    }
}
