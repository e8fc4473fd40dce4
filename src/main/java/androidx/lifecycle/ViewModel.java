package androidx.lifecycle;

import java.io.Closeable;
import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashSet;

/**
 * Holds tagged values and closeables that are closed when the owning
 * {@link ViewModelStore} is cleared.
 */
public abstract class ViewModel {
    /**
     * Both collections are locked on themselves while in use, here and in ViewModelStore.clear.
     */
    public final HashMap<String, Object> bagOfTags = new HashMap<>();
    public final LinkedHashSet<Closeable> closeables = new LinkedHashSet<>();
    /**
     * Volatile so that a clear on one thread is seen by setTagIfAbsent on another.
     */
    public volatile boolean cleared = false;

    /**
     * This method will be called when this ViewModel is cleared by its {@link ViewModelStore}.
     */
    public void onCleared() {
    }

    /**
     * Sets a tag associated with this viewmodel and a key.
     * If the given {@code newValue} is {@link Closeable}, it will be closed once
     * the owning store is cleared.
     * <p>
     * If a value was already set for the given key, this calls do nothing and
     * returns currently associated value, the given {@code newValue} would be ignored
     * <p>
     * If the ViewModel was already cleared then close() would be called on the returned object if
     * it implements {@link Closeable}. In that case, the value returned from the method should not
     * be used
     *
     * @param key      The key used to associate this tag with the ViewModel.
     * @param newValue The value to be associated with the ViewModel.
     * @return The value associated with the ViewModel that corresponds to the given key
     * or {@code newValue} if this call has not replaced value
     */
    @SuppressWarnings("unchecked")
    public final <T> T setTagIfAbsent(String key, T newValue) {
        T previous;
        synchronized (bagOfTags) {
            previous = (T) bagOfTags.get(key);
            // A key holding null counts as absent, so a later call replaces it.
            if (previous == null) {
                bagOfTags.put(key, newValue);
            }
        }
        T result = previous == null ? newValue : previous;
        // Read after the lock is released, so a clear running at the same time may close the value
        // here as well.
        if (cleared) {
            // Already cleared: the value is closed right away; close() may thus run more than once
            closeWithRuntimeException(result);
        }
        return result;
    }

    /**
     * Returns the tag associated with this viewmodel and the specified key.
     */
    @SuppressWarnings("unchecked")
    public <T> T getTag(String key) {
        synchronized (bagOfTags) {
            return (T) bagOfTags.get(key);
        }
    }

    public static void closeWithRuntimeException(Object obj) {
        if (obj instanceof Closeable) {
            try {
                ((Closeable) obj).close();
            } catch (IOException e) {
                // The IOException from close is rethrown unchecked. Objects that are not Closeable
                // are left alone.
                throw new RuntimeException(e);
            }
        }
    }
}
