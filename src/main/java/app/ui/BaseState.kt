package app.ui

import android.content.Context

/** The toolbar icons the screens share: the navigation icon is the back arrow. */
object BaseState {
    class Icons(val navigationIcon: Int)

    fun iconsFor(context: Context) = Icons(2131165326)
}
