package app.di.instances

import app.shared.InstanceContext
import dd.a_2
import org.koin.core.error.InstanceCreationException
import org.koin.core.scope.Scope

class FactoryInstance<T>(definition: a_2<T>) : Instance<T>(definition) {

    @Throws(InstanceCreationException::class)
    override fun get(context: InstanceContext): T = create(context)

    override fun isCreated(context: InstanceContext?): Boolean = false

    override fun drop(scope: Scope?) {}

    override fun dropAll() {}
}
