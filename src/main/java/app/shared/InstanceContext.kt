package app.shared

/** Koin's instance context, under the name the instance holders use. */
typealias InstanceContext = org.koin.core.instance.InstanceContext
