package r7

/** Supplies a value on demand. */
interface d1_2<T> {
    fun zza_3(): T
}
