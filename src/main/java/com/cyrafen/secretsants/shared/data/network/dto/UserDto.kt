package com.cyrafen.secretsants.shared.data.network.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A user as the server sends it: UserBody's fields plus the id.
 */
@Serializable
data class UserDto(
    val id: String,
    @SerialName("first_name")
    val firstName: String,
    @SerialName("last_name")
    val lastName: String,
    val avatar: String,
    @SerialName("unwanted_gift")
    val unwantedGift: String,
)
