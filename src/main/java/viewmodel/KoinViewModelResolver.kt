package viewmodel

object KoinViewModelResolver {
    /** Packs an offset: x bits in the high 32 bits, y bits in the low 32 bits. */
    @JvmStatic
    fun pack(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
}
