package Z4

/** R8's merged lambda class; kind 3 is AndroidView's factory: the view made, then updated. */
class f(private val kind: Int, private val a: Any?, private val b: Any?) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(context: Any?): Any? = (b as () -> Any?)().also { (a as (Any?) -> Any?)(it) }
}
