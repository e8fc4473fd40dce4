/*
 * Chooses how suppressed exceptions are attached by checking the device API level, which
 * BuildVersion reads through reflection.
 */
package app.errors

import android.os.Build

open class SuppressingStrategy : dc.PlatformImplementations() {

    /**
     * Uses [Throwable.addSuppressed] for Android API 19 and higher or when the API level is unknown,
     * otherwise defers to the superclass.
     */
    override fun addSuppressed(cause: Throwable, exception: Throwable) {
        val sdkInt = BuildVersion.sdkInt
        if (sdkInt == null || sdkInt >= Build.VERSION_CODES.KITKAT) {
            cause.addSuppressed(exception)
            return
        }
        super.addSuppressed(cause, exception)
    }

    object BuildVersion {
        /**
         * SDK_INT is read through reflection, so any failure in the lookup gives null instead of
         * an exception. Zero, negative or non-Int values also become null, and addSuppressed
         * treats null the same as a supported level.
         */
        @JvmField
        val sdkInt: Int? = try {
            val versionClass = Class.forName("android.os.Build\$VERSION")
            val sdkIntField = versionClass.getField("SDK_INT")
            sdkIntField.get(null) as? Int
        } catch (thr: Throwable) {
            null
        }.let {
            if (it != null && it > 0) it else null
        }
    }
}
