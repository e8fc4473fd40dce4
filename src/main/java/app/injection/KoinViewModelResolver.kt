package app.injection

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

/**
 * Koin's view-model factory for a class, under the name the fragment uses.
 */
object KoinViewModelResolver {
    fun getFactory(owner: ViewModelStoreOwner, kClass: KClass<out ViewModel>, scope: Scope): ViewModelProvider.Factory =
        KoinViewModelFactory(kClass, scope)
}
