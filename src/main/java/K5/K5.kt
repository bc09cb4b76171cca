package K5

/** R8's name for kotlin.Function, the block a composable lambda holds. */
typealias e_2 = Function<*>
