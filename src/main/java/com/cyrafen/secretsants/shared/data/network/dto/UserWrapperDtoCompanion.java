package com.cyrafen.secretsants.shared.data.network.dto;

import kotlinx.serialization.KSerializer;

public final class UserWrapperDtoCompanion {

    /**
     * Returns UserWrapperDto.Companion.serializer(), the serializer used for this DTO.
     */
    public final KSerializer serializer() {
        return UserWrapperDto.Companion.serializer();
    }
}
