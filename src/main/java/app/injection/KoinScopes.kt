package app.injection

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.scope.Scope

/**
 * The Koin scope of an Android component (Koin's getKoinScope under the name the fragment uses).
 */
object KoinScopes {
    @OptIn(KoinInternalApi::class)
    fun getScope(owner: ComponentCallbacks): Scope = owner.getKoinScope()
}
