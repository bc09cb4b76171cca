package app.model

import java.util.Date

/**
 * A group as the app shows it: the server's GroupDto with its users and date mapped.
 */
data class Group(
    val id: String,
    val code: String,
    val name: String,
    val place: String,
    val date: Date?,
    val priceMin: Int,
    val priceMax: Int,
    val users: List<User>,
    val isOwner: Boolean,
    val isDraw: Boolean,
)
