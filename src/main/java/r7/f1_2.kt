package r7

object f1_2 {
    @JvmField
    val c = e1_2()
}
