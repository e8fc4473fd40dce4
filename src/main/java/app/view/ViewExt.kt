/*
 * Turns a View's clicks into a Flow, drops any click within 500 ms of the last one let through,
 * and runs the action for the rest in the caller's scope.
 */
package app.view

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

private fun View.clicks(): Flow<Unit> = callbackFlow {
    setOnClickListener { trySend(Unit) }
    // Cancelling the collecting scope removes the listener. Setting the listener replaces any
    // click listener set earlier.
    awaitClose { setOnClickListener(null as View.OnClickListener?) }
}

// Passes a value on only when more than windowDuration ms have passed since the last one passed on.
private fun <T> Flow<T>.throttleFirst(windowDuration: Long): Flow<T> = flow {
    // Starting at 0 lets the first value through. Clicks at 0, 300 and 600 ms after it pass the
    // first and third only.
    var lastEmissionTime = 0L
    collect { value ->
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastEmissionTime > windowDuration) {
            lastEmissionTime = currentTime
            emit(value)
        }
    }
}

fun View.setOnClickListenerWithThrottleFirst(scope: CoroutineScope, action: () -> Unit) {
    clicks().throttleFirst(500L).onEach {
        action()
    }.launchIn(scope)
}
