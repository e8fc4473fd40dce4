package ui.frame

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object ChoreographerHolder {

    /**
     * Volatile, so a value written on one thread is seen by readers on others.
     */
    @Volatile
    private var choreographer: Choreographer? = null

    init {
        // Main-looper handler wrapper; null when it cannot be created.
        val mainHost: BaseHost? = runCatching {
            ChoreographerHandler(
                createMainHandler(Looper.getMainLooper()),
                null,
                false
            )
        }.getOrNull()
    }

    /**
     * Creates an asynchronous [Handler] for [looper], through reflection on `createAsync`
     * or on the hidden constructor.
     */
    @Suppress("DiscouragedPrivateApi")
    @JvmStatic
    fun createMainHandler(looper: Looper): Handler {
        // createAsync exists from API 28; older releases use the hidden three-argument
        // constructor.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Reflection errors on this branch are not caught and reach the caller.
            Handler::class.java.getDeclaredMethod(
                "createAsync",
                Looper::class.java
            ).invoke(null, looper) as Handler
        } else {
            try {
                // The final true argument makes the handler asynchronous.
                Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType
                ).newInstance(looper, null, true)
            } catch (ignored: NoSuchMethodException) {
                // Constructor absent: fall back to the plain constructor.
                Handler(looper)
            }
        }
    }

}
