/*
 * Serializable payload describing a new group: user id, name, place, date and an integer price
 * range.
 */
package com.cyrafen.secretsants.shared.data.network.body

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CreateGroupBody (
    @SerialName("user_id") val userId: String,
    @SerialName("name") val name: String,
    @SerialName("place") val place: String,
    @SerialName("date") val date: String,
    @SerialName("min_price") val priceMin: Int,
    @SerialName("max_price") val priceMax: Int,
)
