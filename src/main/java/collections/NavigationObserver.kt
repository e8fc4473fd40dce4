package collections

/** androidx.collection's SparseArrayCompat, under the name IterablesKt uses. */
typealias NavigationObserver<T> = androidx.collection.SparseArrayCompat<T>
