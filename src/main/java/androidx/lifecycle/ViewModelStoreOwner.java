package androidx.lifecycle;

import androidx.lifecycle.ViewModelStore;

/**
 * A scope that owns a {@link ViewModelStore}.
 */
public interface ViewModelStoreOwner {
    /**
     * Returns owned {@link ViewModelStore}
     *
     * @return a {@code ViewModelStore}
     */
    ViewModelStore getViewModelStore();
}
