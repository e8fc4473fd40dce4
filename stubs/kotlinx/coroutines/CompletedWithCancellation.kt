// Stand-in for a kotlinx.coroutines internal state class that the library no longer has (analytics/CoroutineHelpers.kt
// imports it): a resumed value together with the handler to call if the resumption is cancelled.
package kotlinx.coroutines

data class CompletedWithCancellation(val result: Any?, val onCancellation: (Throwable) -> Unit)
