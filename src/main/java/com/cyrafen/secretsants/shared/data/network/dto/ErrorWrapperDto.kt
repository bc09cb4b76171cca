/*
 * Serializable error payload; both fields default to null, so either key may be absent when
 * decoding.
 */
package com.cyrafen.secretsants.shared.data.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class ErrorWrapperDto(
    val error: List<String>? = null,
    val errors: String? = null,
)
