package ads.client.plugins

/** The banner's AndroidView factory (kind 3): the view made, then updated. */
class BannerViewFactory(private val kind: Int, private val a: Any?, private val b: Any?) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(context: Any?): Any? = (b as () -> Any?)().also { (a as (Any?) -> Any?)(it) }
}
