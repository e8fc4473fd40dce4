package androidx.lifecycle;

import viewmodel.ViewModelStore;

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
