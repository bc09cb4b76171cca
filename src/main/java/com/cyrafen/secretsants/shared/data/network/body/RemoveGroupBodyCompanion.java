package com.cyrafen.secretsants.shared.data.network.body;

import kotlinx.serialization.KSerializer;

public final class RemoveGroupBodyCompanion {

    /**
     * Returns RemoveGroupBody.Companion.serializer(), the serializer used for this request body.
     */
    public final KSerializer serializer() {
        return RemoveGroupBody.Companion.serializer();
    }
}
