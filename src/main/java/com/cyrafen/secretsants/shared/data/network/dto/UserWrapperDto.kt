package com.cyrafen.secretsants.shared.data.network.dto

import kotlinx.serialization.Serializable

/**
 * The single user arrives under a required "user" key.
 */
@Serializable
data class UserWrapperDto(
    val user: UserDto
)
