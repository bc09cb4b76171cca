package com.cyrafen.secretsants.shared.data.network.resource

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import com.cyrafen.secretsants.shared.data.network.resource.ApiResourceOne

@Serializable
@SerialName("com.cyrafen.secretsants.shared.data.network.resource.GroupResource.V2")
@ApiResourceOne(path = "/v2")
class V2 {

    /**
     * Draw takes only a parent, defaulting to V2(), so it carries no user or group id.
     */
    @ApiResourceOne(path = "draw")
    @Serializable
    @SerialName("com.cyrafen.secretsants.shared.data.network.resource.GroupResource.V2.Draw")
    class Draw(
        val parent: V2 = V2()
    )
}
