package analytics

/** A coroutine result that carries the handler to call if the resumption is cancelled. */
data class CompletedWithCancellation(val result: Any?, val onCancellation: (Throwable) -> Unit)
