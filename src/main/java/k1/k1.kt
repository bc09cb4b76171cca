package k1

import androidx.core.os.LocaleListCompat

/** R8's name for LocaleListCompat.forLanguageTags; a unwraps to the list itself. */
object c_2 {
    fun a(tags: String) = LocaleListCompat.forLanguageTags(tags)
}

val LocaleListCompat.a get() = this
