package f6

/** R8's name for KClass. */
typealias c_2<T> = kotlin.reflect.KClass<T>
