package com.cyrafen.secretsants.shared.data.network.body;

import kotlinx.serialization.KSerializer;

public final class UserBodyCompanion {

    /**
     * Returns UserBodySerializer.INSTANCE, the serializer used for this request body.
     */
    public final KSerializer serializer() {
        return UserBody.UserBodySerializer.INSTANCE;
    }
}
