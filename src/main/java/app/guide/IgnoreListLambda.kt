package app.guide

/**
 * Shared stateless observer; every emitted list is received and discarded.
 */
object IgnoreListLambda : (List<Any?>) -> Unit {
    override fun invoke(ignore: List<Any?>) {}
}
