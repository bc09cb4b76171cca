package helper

import androidx.compose.runtime.Composer

/** The same string read, for the group-details icons. */
object HttpBodyUtil {
    @JvmStatic
    fun resourceString(composer: Composer, key: Int, id: Int, sameComposer: Composer, flag: Boolean) =
        app.util.HttpBodyUtil.renderTitle(composer, key, id, sameComposer, flag)
}
