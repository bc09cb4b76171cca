package com.cyrafen.secretsants.shared.data.network.resource

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import com.cyrafen.secretsants.shared.data.network.resource.ApiResourceOne

/**
 * The SerialName strings are fixed, so renaming or moving these classes does not change their
 * serialized names.
 */
@Serializable
@SerialName("com.cyrafen.secretsants.shared.data.network.resource.GroupResource.V1")
@ApiResourceOne(path = "/v1")
class V1 {

    @Serializable
    @SerialName("com.cyrafen.secretsants.shared.data.network.resource.GroupResource.V1.Groups")
    @ApiResourceOne(path = "groups")
    class Groups(
        val parent: V1 = V1(),
        @SerialName("user_id")
        val userId: String? = null
    ) {

        @Serializable
        @SerialName("com.cyrafen.secretsants.shared.data.network.resource.GroupResource.V1.Groups.Id")
        @ApiResourceOne(path = "{groupId}")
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
            @ApiResourceOne(path = "santa")
            class Santa(val parent: Id = Id(), @SerialName("user_id") val userId: String)
        }
    }

    @Serializable
    @SerialName("com.cyrafen.secretsants.shared.data.network.resource.GroupResource.V1.Joins")
    @ApiResourceOne(path = "joins")
    class Joins(
        val parent: V1 = V1()
    )
}
