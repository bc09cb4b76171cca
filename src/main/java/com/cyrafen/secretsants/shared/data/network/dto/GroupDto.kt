/*
 * Holds one group and its member list as decoded JSON, with every field nullable.
 */
package com.cyrafen.secretsants.shared.data.network.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON keys is_draw, owner, min_price and max_price map onto the renamed properties.
 */
@Serializable
data class GroupDto(
    val id: String?,

    @SerialName("is_draw")
    val isDraw: Boolean?,

    val code: String?,

    val name: String?,

    val users: List<UserDto>?,

    @SerialName("owner")
    val isOwner: Boolean?,

    val place: String?,

    val date: String?,

    @SerialName("min_price")
    val priceMin: Int?,

    @SerialName("max_price")
    val priceMax: Int?
)
