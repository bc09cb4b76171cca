/*
 * Wraps a list of groups under a JSON key named groups.
 */
package com.cyrafen.secretsants.shared.data.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class GroupsWrapperDto(
    val groups: List<GroupDto>
)
