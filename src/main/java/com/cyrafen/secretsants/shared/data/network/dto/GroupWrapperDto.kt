/*
 * Wraps a single group under a JSON key named group.
 */
package com.cyrafen.secretsants.shared.data.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class GroupWrapperDto(
    val group: GroupDto
)
