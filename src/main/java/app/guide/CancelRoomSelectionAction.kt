/*
 * Zero-argument callback: each invoke starts a new CancelSelectRoomStatus run through the
 * fragment's recoverViewModel.launchDataLoad.
 */
package app.guide

import app.viewmodel.CancelSelectRoomStatus

class CancelRoomSelectionAction(val fragment: MessagesRecoverFragment) : () -> Unit {
    override fun invoke() {
        // Runs the CancelSelectRoomStatus load; the second argument is always null.
        fragment.recoverViewModel.launchDataLoad { CancelSelectRoomStatus(fragment.recoverViewModel)() }
    }
}
