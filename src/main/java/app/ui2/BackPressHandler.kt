package app.ui2

/**
 * Interface for handling back press within fragments. Fragments implementing this interface will receive priority
 * for handling back press events from their parent activity.
 */
interface BackPressHandler {
    /**
     * Called when the back button is pressed.
     * @return true if the back press was consumed and no further action should be taken, false otherwise
     */
    fun onBackPressed(): Boolean
}
