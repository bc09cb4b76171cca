package com.cyrafen.secretsants.shared.data.network.body;

import kotlinx.serialization.KSerializer;

public final class JoinToGroupBodyCompanion {

    /**
     * Returns JoinToGroupBody.Companion.serializer(), the serializer kotlinx.serialization uses for
     * this body.
     */
    public final KSerializer serializer() {
        return JoinToGroupBody.Companion.serializer();
    }
}
