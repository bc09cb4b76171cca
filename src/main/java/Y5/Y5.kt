package Y5

/** R8's name for Function2. */
typealias e_2 = Function2<*, *, *>
