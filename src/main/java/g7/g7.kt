package g7

import org.koin.core.parameter.ParametersHolder

/** R8's name for Koin's ParametersHolder, built from a list (mask 2: indexed values left default). */
typealias a_2 = ParametersHolder

fun a_2(values: MutableList<Any?>, defaults: Int) = ParametersHolder(values)
