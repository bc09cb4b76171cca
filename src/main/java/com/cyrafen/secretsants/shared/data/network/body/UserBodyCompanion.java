package com.cyrafen.secretsants.shared.data.network.body;

import kotlinx.serialization.KSerializer;

public final class UserBodyCompanion {

    /**
     * Returns UserBody.Companion.serializer(), the serializer used for this request body.
     */
    public final KSerializer serializer() {
        return UserBody.Companion.serializer();
    }
}
