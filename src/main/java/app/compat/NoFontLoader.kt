/*
 * A PlatformFontLoader that resolves no font: both its blocking and its suspending load return
 * null.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.compat

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.PlatformFontLoader

/** The platform font loader of the typeface resolver; with no context it loads no font. */
internal class NoFontLoader(private val kind: Int) : PlatformFontLoader {
    /**
     * The cache key is the kind, so loaders of the same kind share cached results.
     */
    override val cacheKey: Any = kind
    override fun loadBlocking(font: Font): Any? = null
    override suspend fun awaitLoad(font: Font): Any? = null
}
