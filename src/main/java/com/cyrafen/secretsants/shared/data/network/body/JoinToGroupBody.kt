/*
 * Serializable payload that pairs a user id with a code, under the JSON keys user_id and code.
 */
package com.cyrafen.secretsants.shared.data.network.body

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class JoinToGroupBody (
    @SerialName("user_id") val userId: String,
    @SerialName("code") val code: String,
)
