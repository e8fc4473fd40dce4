/*
 * Turns the activity's permission-result callback into a coroutine hand-off.
 * tryToGrantedPermission registers a channel under the request code, asks the system, and waits on
 * that channel. The activity must forward onRequestPermissionsResult here, which sends a
 * permission-to-result map to the matching channel.
 */
package app.utils

import android.app.Activity
import android.content.pm.PackageManager
import android.util.Log
import androidx.core.app.ActivityCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

class PermissionHelper(
    private val scope: CoroutineScope,
) {
    // Pending permission requests by request code; each one receives its grant results once.
    private val continuations = hashMapOf<Int, Channel<Map<String, Int>>>()

    fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        scope.launch {
            // Pairs permissions with results by index, so grantResults must be at least as long as
            // permissions.
            val result = permissions
                .mapIndexed { index, s -> s to grantResults[index] }
                .associate { it }
            // If no channel is registered for the code, the result is dropped. Otherwise send
            // suspends until the waiting coroutine receives it.
            continuations[requestCode]?.send(result)
        }
    }

    fun tryToGrantedPermission(
        activity: Activity,
        requestCode: Int,
        permissions: Array<String>,
        callback: (Boolean) -> Unit,
    ) {
        val channel = Channel<Map<String, Int>>()
        // Reusing a request code replaces the earlier channel, so the earlier waiter is never sent
        // a result.
        continuations[requestCode] = channel

        ActivityCompat.requestPermissions(activity, permissions, requestCode)

        scope.launch {
            val result = channel.receive()
            // An empty map, such as when the request is cancelled, skips the callback entirely.
            if (result.isNotEmpty()) {
                // For example, CAMERA granted but RECORD_AUDIO denied yields false.
                val permissionGranted = result.all { (permission, grantResult) ->
                    val granted = grantResult == PackageManager.PERMISSION_GRANTED
                    Log.e("PermissionHelper", "$permission 請求權限結果：$granted")
                    granted
                }
                callback.invoke(permissionGranted)
            }
            continuations.remove(requestCode)?.close()
        }
    }
}
