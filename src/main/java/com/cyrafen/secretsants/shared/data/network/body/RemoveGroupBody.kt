/*
 * Serializable payload that holds only a user id, written under the JSON key user_id.
 */
package com.cyrafen.secretsants.shared.data.network.body

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RemoveGroupBody (
    @SerialName("user_id") val userId: String,
)
