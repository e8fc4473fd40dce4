/*
 * Adapts a lambda to LiveData's Observer by forwarding each value to the callback.
 */
package app.view

import androidx.lifecycle.Observer

class LambdaObserver<T>(val callback: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) {
        this.callback(value)
    }
}
