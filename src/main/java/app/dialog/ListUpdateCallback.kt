package app.dialog

/**
 * Stateless, so the single shared instance is reused.
 */
class ListUpdateCallback : (List<String>) -> Unit {
    companion object {
        @JvmField
        val instance = ListUpdateCallback()
    }

    override fun invoke(p1: List<String>) {
    }
}
