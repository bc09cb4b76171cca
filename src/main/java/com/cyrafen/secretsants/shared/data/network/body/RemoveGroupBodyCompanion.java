package com.cyrafen.secretsants.shared.data.network.body;

import kotlinx.serialization.KSerializer;

public final class RemoveGroupBodyCompanion {

    /**
     * Returns RemoveGroupBodySerializer.INSTANCE, the serializer used for this request body.
     */
    public final KSerializer serializer() {
        return RemoveGroupBody.RemoveGroupBodySerializer.INSTANCE;
    }
}
