/*
 * Serializable payload with userId, the id of a user to remove, and a group id.
 */
package com.cyrafen.secretsants.shared.data.network.body

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RemoveFromGroupBody(
    @SerialName("user_id") val userId: String,
    @SerialName("unjoin_id") val removeUserId: String,
    @SerialName("group_id") val groupId:String,
)
