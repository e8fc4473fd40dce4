package m7

/** A flag source: zza() gives the current source, m() its value. */
class ja_2 {
    fun zza(): ja_2 = this

    fun m(): Any = this

    companion object {
        @JvmField
        val u = ja_2()
    }
}
