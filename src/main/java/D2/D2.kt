@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package D2

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.PlatformFontLoader

/** R8's merged class standing for the platform font loader; with no context it loads no font. */
internal class i(private val kind: Int) : PlatformFontLoader {
    override val cacheKey: Any = kind

    override fun loadBlocking(font: Font): Any? = null

    override suspend fun awaitLoad(font: Font): Any? = null
}
