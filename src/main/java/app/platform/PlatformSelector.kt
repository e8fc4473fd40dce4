/*
 * Picks a Provider from the Android SDK level, which is read by reflection once, when SdkVersion
 * is first used.
 */
package app.platform

import app.errors.SuppressingStrategy
import modern.ModernProvider
import provider.FallbackProvider
import provider.Provider

open class PlatformSelector : SuppressingStrategy() {
    final override fun createProvider(): Provider {
        val sdkInt = SdkVersion.sdkInt
        // A null level picks ModernProvider; only a known level below 24, such as 23, gets
        // FallbackProvider.
        return if (sdkInt != null && sdkInt < 24) {
            FallbackProvider()
        } else {
            ModernProvider()
        }
    }

    object SdkVersion {
        @JvmField
        val sdkInt: Int?

        init {
            // Any failure, such as the Build class being absent, yields null instead of throwing.
            val raw = runCatching {
                val buildVersionClass = Class.forName("android.os.Build\$VERSION")
                val field = buildVersionClass.getField("SDK_INT")
                val value = field.get(null)
                value as? Int
            }.getOrNull()

            // Zero or negative readings count as unknown and become null.
            sdkInt = raw?.takeIf { it > 0 }
        }
    }
}
