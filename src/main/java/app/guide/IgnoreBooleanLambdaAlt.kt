package app.guide

/**
 * Shared stateless observer that accepts each Boolean and does nothing.
 */
object IgnoreBooleanLambdaAlt : (Boolean) -> Unit {
    override fun invoke(ignore: Boolean) {}
}
