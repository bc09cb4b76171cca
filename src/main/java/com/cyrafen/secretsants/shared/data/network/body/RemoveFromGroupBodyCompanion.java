package com.cyrafen.secretsants.shared.data.network.body;

import kotlinx.serialization.KSerializer;

public final class RemoveFromGroupBodyCompanion {

    /**
     * Returns RemoveFromGroupBodySerializer.INSTANCE, the serializer used for this request body.
     */
    public final KSerializer serializer() {
        return RemoveFromGroupBody.RemoveFromGroupBodySerializer.INSTANCE;
    }
}
