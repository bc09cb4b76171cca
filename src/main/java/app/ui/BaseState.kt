/*
 * Supplies the toolbar icon ids; every context gets the same back-arrow drawable, so the context
 * is not read.
 */
package app.ui

import android.content.Context
import com.cyrafen.secretsanta.R

/** The toolbar icons the screens share: the navigation icon is the back arrow. */
object BaseState {
    class Icons(val navigationIcon: Int)

    fun iconsFor(context: Context) = Icons(R.drawable.ic_back)
}
