package com.cyrafen.secretsanta.shared.domain.api.manager;

import kotlinx.serialization.KSerializer;

public final class AuthorizationManagerCompanion {

    /**
     * Returns the serializer held in BuilderSerializer.INSTANCE, for kotlinx.serialization.
     */
    public final KSerializer serializer() {
        return AuthorizationManager$Data$Builder.BuilderSerializer.INSTANCE;
    }
}
