/*
 * Serializable user profile body; the name and unwanted-gift properties are encoded under
 * snake_case keys, while avatar keeps its own name.
 */
package com.cyrafen.secretsants.shared.data.network.body

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserBody(
    @SerialName("first_name")
    val firstName: String,
    @SerialName("last_name")
    val lastName: String,
    val avatar: String,
    @SerialName("unwanted_gift")
    val unwantedGift: String,
)
