/*
 * Converts the server's group and user DTOs into app models; the group overload calls the user
 * overload for each member.
 */
package mapper

import app.model.Group
import app.model.User
import app.util.DateStyle
import app.util.parseDate
import com.cyrafen.secretsants.shared.data.network.dto.GroupDto
import com.cyrafen.secretsants.shared.data.network.dto.UserDto

/** Maps the server's DTOs into the app's models; a missing field becomes empty, zero or false. */
object GroupMapper {
    /**
     * The date string is parsed with DateStyle.UTC and stays null when absent; a group with no
     * users field gets an empty list.
     */
    fun toDomain(dto: GroupDto) = Group(
        id = dto.id.orEmpty(),
        code = dto.code.orEmpty(),
        name = dto.name.orEmpty(),
        place = dto.place.orEmpty(),
        date = dto.date?.let { parseDate(it, DateStyle.UTC) },
        priceMin = dto.priceMin ?: 0,
        priceMax = dto.priceMax ?: 0,
        users = dto.users.orEmpty().map(::toDomain),
        isOwner = dto.isOwner ?: false,
        isDraw = dto.isDraw ?: false,
    )

    /**
     * UserDto's fields are all non-null, so they are copied without defaults.
     */
    fun toDomain(dto: UserDto) = User(dto.id, dto.firstName, dto.lastName, dto.avatar, dto.unwantedGift)
}
