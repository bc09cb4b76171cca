/*
 * Returns the user's name field unchanged, with no trimming and no fallback for an empty name.
 */
package app.format

import app.model.User

object GroupUpdateFormatter {
    /** The name the home screen greets the user with. */
    fun format(user: User): String = user.name
}
