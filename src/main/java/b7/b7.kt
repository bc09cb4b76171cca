package b7

/** R8's names for Koin's BeanDefinition and its Kind. */
typealias a_2<T> = org.koin.core.definition.BeanDefinition<T>
typealias b_2 = org.koin.core.definition.Kind
