/*
 * Serializable body pairing a user id with a group id, encoded under the snake_case keys user_id
 * and group_id.
 */
package com.cyrafen.secretsants.shared.data.network.body

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StartGameBody(
    @SerialName("user_id")
    val userId: String,
    @SerialName("group_id")
    val groupId: String,
)
