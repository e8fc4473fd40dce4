/*
 * A Koin instance factory that creates one object lazily and caches it in the instance field until
 * drop clears it. get creates the object while holding this factory's lock, so concurrent first
 * calls build only one object.
 */
package app.di.instances

import org.koin.core.definition.BeanDefinition
import org.koin.core.error.InstanceCreationException
import org.koin.core.instance.InstanceContext
import org.koin.core.instance.InstanceFactory
import org.koin.core.scope.Scope

class SingleInstance<T>(definition: BeanDefinition<T>) : InstanceFactory<T>(definition) {

    @JvmField
    var instance: T? = null

    @Throws(InstanceCreationException::class)
    override fun create(context: InstanceContext): T {
        // create returns the cached value when one exists and asks the definition to build a new
        // one only when the field is empty.
        return if (instance == null) {
            super.create(context)
        } else instance.let {
            it ?: error("Single instance created couldn't return value")
        }
    }

    /**
     * Create or get the instance
     */
    @Throws(InstanceCreationException::class)
    override fun get(context: InstanceContext): T {
        synchronized(this) {
            if (instance == null) instance = create(context)
        }
        return instance.let {
            it ?: error("Single instance created couldn't return value")
        }
    }

    override fun isCreated(context: InstanceContext?): Boolean = instance != null

    /**
     * Clearing the field makes the next get build a new object; the scope argument is not used.
     */
    override fun drop(scope: Scope?) {
        instance = null
    }

    override fun dropAll() = drop(null)
}
