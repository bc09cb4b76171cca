package com.cyrafen.secretsants.shared.data.network.body;

import kotlinx.serialization.KSerializer;

public final class RemoveFromGroupBodyCompanion {

    /**
     * Returns RemoveFromGroupBody.Companion.serializer(), the serializer used for this request body.
     */
    public final KSerializer serializer() {
        return RemoveFromGroupBody.Companion.serializer();
    }
}
