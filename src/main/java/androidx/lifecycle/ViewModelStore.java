/*
 * Keeps ViewModels in a HashMap by string key and ends their use. put calls onCleared on any model
 * it replaces, and clear marks each model cleared, closes its tagged values and closeables, calls
 * onCleared, then empties the map.
 */
package androidx.lifecycle;

import java.io.Closeable;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * {@code ViewModelStore} class is where a {@link ViewModel} is stored, mapped by key.
 */
public final class ViewModelStore {

    public final HashMap<String, ViewModel> viewModels = new HashMap<>();

    /**
     * A replaced model only gets onCleared; its tags and closeables are not closed here.
     */
    public final void put(String key, ViewModel viewModel) {
        ViewModel oldViewModel = viewModels.put(key, viewModel);
        if (oldViewModel != null) {
            oldViewModel.onCleared();
        }
    }

    public final ViewModel get(String key) {
        return viewModels.get(key);
    }

    /**
     * Returns a copy of the key set.
     */
    public Set<String> keys() {
        return new HashSet<>(viewModels.keySet());
    }

    /**
     * Clears internal storage and notifies {@code ViewModel}s that they are no longer used.
     */
    public final void clear() {
        for (ViewModel vm : viewModels.values()) {
            // Set before closing, so a later setTagIfAbsent sees the flag and closes the value it
            // returns.
            vm.cleared = true;
            HashMap<String, Object> bagOfTags = vm.bagOfTags;
            if (bagOfTags != null) {
                synchronized (bagOfTags) {
                    for (Object value : vm.bagOfTags.values()) {
                        ViewModel.closeWithRuntimeException(value);
                    }
                }
            }
            LinkedHashSet<Closeable> closeables = vm.closeables;
            if (closeables != null) {
                synchronized (closeables) {
                    for (Closeable closeable : vm.closeables) {
                        ViewModel.closeWithRuntimeException(closeable);
                    }
                }
            }
            vm.onCleared();
        }
        // Emptied only after the loop, since removing entries while iterating values() would throw
        // ConcurrentModificationException.
        viewModels.clear();
    }
}
