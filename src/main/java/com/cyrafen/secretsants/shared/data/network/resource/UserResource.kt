/*
 * Builds Ktor type-safe request paths by nesting resources, each adding its segment to its
 * parent's path.
 */
package com.cyrafen.secretsants.shared.data.network.resource

import io.ktor.resources.Resource
import kotlinx.serialization.Serializable

class UserResource {
    @Serializable
    @Resource("/v1")
    class V1 {
        @Serializable
        @Resource("users")
        class Users(val parent: V1 = V1()) {
            /**
             * Resolves to /v1/users/{id}, with id filling the placeholder.
             */
            @Serializable
            @Resource("{id}")
            class Id(val id: String, val parent: Users = Users())
        }
    }
}
