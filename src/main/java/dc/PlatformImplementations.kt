/*
 * A default strategy whose open methods subclasses may override: here addSuppressed drops the
 * exception and createProvider builds a new FallbackProvider on each call.
 */
package dc

import provider.FallbackProvider
import provider.Provider

/** Platform strategies: how to record a suppressed exception and which provider to use. */
open class PlatformImplementations {
    /** Without platform support a suppressed exception is not recorded. */
    open fun addSuppressed(cause: Throwable, exception: Throwable) {
    }

    open fun createProvider(): Provider = FallbackProvider()
}
