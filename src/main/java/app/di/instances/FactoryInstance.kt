/*
 * A Koin instance factory that builds a new object on every get call and keeps none of them, so it
 * never reports a created instance and has nothing to drop.
 */
package app.di.instances

import org.koin.core.definition.BeanDefinition
import org.koin.core.error.InstanceCreationException
import org.koin.core.instance.InstanceContext
import org.koin.core.instance.InstanceFactory
import org.koin.core.scope.Scope

class FactoryInstance<T>(definition: BeanDefinition<T>) : InstanceFactory<T>(definition) {

    @Throws(InstanceCreationException::class)
    override fun get(context: InstanceContext): T = create(context)

    override fun isCreated(context: InstanceContext?): Boolean = false

    override fun drop(scope: Scope?) {}

    override fun dropAll() {}
}
