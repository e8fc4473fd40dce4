/*
 * Queues callbacks until set() stores a value, then delivers each with this object as holder, to
 * be read through get(). The pending list is guarded by this object's lock, value is volatile for
 * lock-free reads, and callbacks always run outside the lock.
 */
package components;

import inject.Provider;
import inject.ValueHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * A provider whose value is set at most once, possibly later: callbacks registered before then are
 * delivered when it is set, later ones at once.
 */
public final class OptionalProvider<T> implements Provider<T>, ValueHolder<T> {
    private final List<Provider.TaskCallback> pending = new ArrayList<>();
    private volatile T value;

    @Override
    public T get() {
        return value;
    }

    public void whenAvailable(Provider.TaskCallback callback) {
        synchronized (this) {
            // Checking and queuing under the same lock as set() keeps a callback from being added
            // after set() has drained the list.
            if (value == null) {
                pending.add(callback);
                return;
            }
        }
        callback.deliver(this);
    }

    public void set(T newValue) {
        List<Provider.TaskCallback> callbacks;
        synchronized (this) {
            value = newValue;
            callbacks = new ArrayList<>(pending);
            pending.clear();
        }
        for (Provider.TaskCallback callback : callbacks) {
            callback.deliver(this);
        }
    }
}
