package app.guide

/**
 * Shared stateless observer that accepts each list and does nothing.
 */
object IgnoreListLambdaAlt : (List<Any?>) -> Unit {
    override fun invoke(ignore: List<Any?>) {}
}
