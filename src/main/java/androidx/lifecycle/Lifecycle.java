package androidx.lifecycle;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Defines an object that has an Android Lifecycle, to which {@link LifecycleObserver}s
 * can be added and from which they can be removed.
 */
public abstract class Lifecycle {
    /**
     * Holder for an object attached to this lifecycle.
     */
    public AtomicReference<Object> tag = new AtomicReference<>();

    /**
     * The holder under the name that lifecycle's coroutine code (lifecycleScope) reads.
     */
    public AtomicReference<Object> getInternalScopeRef() {
        return tag;
    }

    /**
     * Adds a LifecycleObserver that will be notified when the LifecycleOwner changes
     * state.
     *
     * @param observer The observer to notify.
     */
    public abstract void addObserver(LifecycleObserver observer);

    /**
     * Removes the given observer from the observers list.
     *
     * @param observer The LifecycleObserver to be removed.
     */
    public abstract void removeObserver(LifecycleObserver observer);

    /**
     * Returns the current state of the Lifecycle.
     *
     * @return The current state of the Lifecycle.
     */
    public abstract State getCurrentState();

    /**
     * The upward events run ON_CREATE, ON_START, ON_RESUME, and the downward ones mirror them in
     * reverse. ON_ANY is only a matcher.
     */
    public enum Event {
        /**
         * Constant for onCreate event of the {@link LifecycleOwner}.
         */
        ON_CREATE,
        /**
         * Constant for onStart event of the {@link LifecycleOwner}.
         */
        ON_START,
        /**
         * Constant for onResume event of the {@link LifecycleOwner}.
         */
        ON_RESUME,
        /**
         * Constant for onPause event of the {@link LifecycleOwner}.
         */
        ON_PAUSE,
        /**
         * Constant for onStop event of the {@link LifecycleOwner}.
         */
        ON_STOP,
        /**
         * Constant for onDestroy event of the {@link LifecycleOwner}.
         */
        ON_DESTROY,
        /**
         * An {@link Event Event} constant that can be used to match all events.
         */
        ON_ANY;

        /**
         * The static members under the names that Kotlin callers of the library reach them by.
         */
        public static final Companion Companion = new Companion();

        public static final class Companion {
            public Event downFrom(State state) {
                return Event.downFrom(state);
            }

            public Event upFrom(State state) {
                return Event.upFrom(state);
            }

            public Event upTo(State state) {
                return Event.upTo(state);
            }
        }

        /**
         * Returns the {@link Event} that will be reported by a {@link Lifecycle}
         * leaving the specified {@link State} to a lower state, or {@code null}
         * if there is no valid event that can move down from the given state.
         */
        public static Event downFrom(State state) {
            switch (state) {
                case CREATED:
                    return ON_DESTROY;
                case STARTED:
                    return ON_STOP;
                case RESUMED:
                    return ON_PAUSE;
                default:
                    return null;
            }
        }

        /**
         * Returns the {@link Event} that will be reported by a {@link Lifecycle}
         * entering the specified {@link State} from a lower state, or {@code null}
         * if there is no valid event that can move up to the given state.
         */
        public static Event upTo(State state) {
            switch (state) {
                case CREATED:
                    return ON_CREATE;
                case STARTED:
                    return ON_START;
                case RESUMED:
                    return ON_RESUME;
                default:
                    return null;
            }
        }

        /**
         * Returns the {@link Event} that will be reported by a {@link Lifecycle}
         * leaving the specified {@link State} to a higher state, or {@code null}
         * if there is no valid event that can move up from the given state.
         *
         * @param state the lower state that the returned event will transition up from
         * @return the event moving up the lifecycle phases from state
         */
        public static Event upFrom(State state) {
            // RESUMED is the top state and DESTROYED cannot move up, so both give null.
            switch (state) {
                case INITIALIZED:
                    return ON_CREATE;
                case CREATED:
                    return ON_START;
                case STARTED:
                    return ON_RESUME;
                default:
                    return null;
            }
        }

        /**
         * Returns the new {@link State} that the {@link Lifecycle} will be in
         * after this {@link Event} is dispatched.
         *
         * @return the new state that this event transitions to
         */
        public State getTargetState() {
            // Each downward event returns to the state its upward counterpart left. For example,
            // ON_PAUSE takes RESUMED to STARTED, and ON_STOP takes STARTED to CREATED.
            switch (this) {
                case ON_CREATE:
                case ON_STOP:
                    return State.CREATED;
                case ON_START:
                case ON_PAUSE:
                    return State.STARTED;
                case ON_RESUME:
                    return State.RESUMED;
                case ON_DESTROY:
                    return State.DESTROYED;
                case ON_ANY:
                    break;
            }
            // ON_ANY has no target state, so asking for one throws.
            throw new IllegalArgumentException(this + " has no target state");
        }

    }

    /**
     * {@code State} of a {@link LifecycleOwner}, ordered from lowest to highest.
     */
    public enum State {
        /**
         * Declaration order is the order isAtLeast compares by. DESTROYED is lowest, so reordering
         * these constants changes every comparison.
         */
        DESTROYED,

        INITIALIZED,

        CREATED,

        STARTED,

        RESUMED;

        /**
         * Compares if this State is greater or equal to the given {@code state}.
         *
         * @param state State to compare with
         * @return true if this State is greater or equal to the given {@code state}
         */
        public final boolean isAtLeast(State state) {
            // STARTED.isAtLeast(CREATED) is true, and DESTROYED.isAtLeast(INITIALIZED) is false.
            return compareTo(state) >= 0;
        }
    }

}
