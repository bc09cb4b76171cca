package com.cyrafen.secretsants.shared.data.network.dto;

import kotlinx.serialization.KSerializer;

public final class UserWrapperDtoCompanion {

    /**
     * Returns UserWrapperDtoSerializer.INSTANCE, the serializer used for this DTO.
     */
    public final KSerializer serializer() {
        return UserWrapperDto.UserWrapperDtoSerializer.INSTANCE;
    }
}
