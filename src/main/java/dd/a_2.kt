package dd

/** Koin's bean definition, under the name the instance holders use. */
typealias a_2<T> = org.koin.core.definition.BeanDefinition<T>
