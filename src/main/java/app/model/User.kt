/*
 * Holds one player; name and description are computed on every read and never stored.
 */
package app.model

/**
 * A user of the game; name joins both names and description is the unwanted gift.
 */
data class User(
    val id: String,
    val firstName: String,
    val lastName: String,
    val avatar: String,
    val gift: String,
) {
    /**
     * The two names are joined with one space, e.g. "Ann" and "Lee" give "Ann Lee".
     */
    val name: String get() = "$firstName $lastName"
    val description: String get() = gift
}
