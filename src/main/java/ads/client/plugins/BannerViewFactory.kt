/*
 * Builds the banner view by calling the factory, then runs update on that new view and returns it.
 */
package ads.client.plugins

/** The banner's AndroidView factory (kind 3): the view made, then updated. */
class BannerViewFactory(private val kind: Int, private val update: Any?, private val factory: Any?) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(context: Any?): Any? = (factory as () -> Any?)().also { (update as (Any?) -> Any?)(it) }
}
