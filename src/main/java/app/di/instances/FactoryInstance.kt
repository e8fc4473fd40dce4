package app.di.instances

import app.shared.InstanceContext
import dd.a_2
import org.koin.core.error.InstanceCreationException

class FactoryInstance<T>(definition: a_2<T>) : Instance<T>(definition) {

    @Throws(InstanceCreationException::class)
    override fun get(context: InstanceContext): T = create(context)
}
