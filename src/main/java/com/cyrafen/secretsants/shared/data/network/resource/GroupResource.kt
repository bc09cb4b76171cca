/*
 * Describes the server's group endpoints as Ktor type-safe resources, so requests are built from
 * objects rather than hand-written URLs. Each nested class keeps a parent property whose Resource
 * path is put in front of its own. That gives routes such as /v1/groups/{groupId}/santa, /v1/joins
 * and /v2/draw. Properties that appear in no path template, the user_id fields here, are sent as
 * query parameters under their SerialName. Every parent has a default, so a caller can build the
 * innermost class with only the values it needs.
 */
package com.cyrafen.secretsants.shared.data.network.resource

import io.ktor.resources.Resource
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only a namespace for the two API versions; it is not serializable and adds nothing to a path.
 */
class GroupResource {
    /**
     * The SerialName strings are fixed, so renaming or moving these classes does not change their
     * serialized names.
     */
    @Serializable
    @SerialName("com.cyrafen.secretsants.shared.data.network.resource.GroupResource.V1")
    @Resource("/v1")
    class V1 {

        /**
         * Groups(userId = "u7") becomes /v1/groups?user_id=u7, and a null userId adds no query
         * parameter.
         */
        @Serializable
        @SerialName("com.cyrafen.secretsants.shared.data.network.resource.GroupResource.V1.Groups")
        @Resource("groups")
        class Groups(
            val parent: V1 = V1(),
            @SerialName("user_id")
            val userId: String? = null
        ) {

            /**
             * groupId fills the {groupId} segment, so Id(groupId = "g1") becomes /v1/groups/g1,
             * with its own optional user_id query parameter.
             */
            @Serializable
            @SerialName("com.cyrafen.secretsants.shared.data.network.resource.GroupResource.V1.Groups.Id")
            @Resource("{groupId}")
            class Id(
                val parent: Groups = Groups(),
                val groupId: String? = null,
                @SerialName("user_id")
                val userId: String? = null
            ) {

                /**
                 * Unlike Groups and Id, userId here has no default, so Santa always needs a user id;
                 * its parent defaults to Id() with a null groupId.
                 */
                @Serializable
                @SerialName("com.cyrafen.secretsants.shared.data.network.resource.GroupResource.V1.Groups.Id.Santa")
                @Resource("santa")
                class Santa(val parent: Id = Id(), @SerialName("user_id") val userId: String)
            }
        }

        /**
         * Joins is /v1/joins and has no parameters of its own.
         */
        @Serializable
        @SerialName("com.cyrafen.secretsants.shared.data.network.resource.GroupResource.V1.Joins")
        @Resource("joins")
        class Joins(
            val parent: V1 = V1()
        )
    }

    /**
     * V2 is a separate root at /v2, so Draw does not sit under V1's groups path.
     */
    @Serializable
    @SerialName("com.cyrafen.secretsants.shared.data.network.resource.GroupResource.V2")
    @Resource("/v2")
    class V2 {

        /**
         * Draw takes only a parent, defaulting to V2(), so it carries no user or group id.
         */
        @Resource("draw")
        @Serializable
        @SerialName("com.cyrafen.secretsants.shared.data.network.resource.GroupResource.V2.Draw")
        class Draw(
            val parent: V2 = V2()
        )
    }
}
