package app.di.instances

/** Koin's instance factory, the base of FactoryInstance and SingleInstance. */
typealias Instance<T> = org.koin.core.instance.InstanceFactory<T>
