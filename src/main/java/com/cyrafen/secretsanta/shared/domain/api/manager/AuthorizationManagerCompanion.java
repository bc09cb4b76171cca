/*
 * Hands out the serializer of AuthorizationManager.Data.Builder, so callers can reach it through
 * this companion object.
 */
package com.cyrafen.secretsanta.shared.domain.api.manager;

import kotlinx.serialization.KSerializer;

public final class AuthorizationManagerCompanion {

    /**
     * Returns the Builder's serializer, for kotlinx.serialization.
     */
    public final KSerializer serializer() {
        return AuthorizationManager.Data.Builder.Companion.serializer();
    }
}
