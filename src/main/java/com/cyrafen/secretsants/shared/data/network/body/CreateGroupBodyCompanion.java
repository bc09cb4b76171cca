package com.cyrafen.secretsants.shared.data.network.body;

import kotlinx.serialization.KSerializer;

public final class CreateGroupBodyCompanion {

    /**
     * Returns CreateGroupBody.Companion.serializer(), the serializer kotlinx.serialization uses for
     * this body.
     */
    public final KSerializer serializer() {
        return CreateGroupBody.Companion.serializer();
    }
}
