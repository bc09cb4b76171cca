package com.cyrafen.secretsants.shared.data.network.body;

import kotlinx.serialization.KSerializer;

public final class StartGameBodyCompanion {

    /**
     * Returns StartGameBodySerializer.INSTANCE, the serializer used for this request body.
     */
    public final KSerializer serializer() {
        return StartGameBody.StartGameBodySerializer.INSTANCE;
    }
}
