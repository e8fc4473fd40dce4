package app.guide

/**
 * Shared stateless observer; every emitted Boolean is received and discarded.
 */
object IgnoreBooleanLambda : (Boolean) -> Unit {
    override fun invoke(ignore: Boolean) {}
}
