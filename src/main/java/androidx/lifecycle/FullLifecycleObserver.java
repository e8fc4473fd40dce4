package androidx.lifecycle;

/**
 * Means that a user of this class is interested in all lifecycle events.
 */

public interface FullLifecycleObserver extends LifecycleObserver {

    /**
     * Only the setup callbacks receive the owner. The teardown ones take no arguments.
     */
    void onCreate(LifecycleOwner owner);
    void onStart(LifecycleOwner owner);
    void onResume(LifecycleOwner owner);
    void onPause();
    void onStop();
    void onDestroy();
}
