package com.cyrafen.secretsants.shared.data.network.dto;

import kotlinx.serialization.KSerializer;

public final class UserDtoCompanion {

    /**
     * Returns UserDto.Companion.serializer(), the serializer kotlinx.serialization uses for this DTO.
     */
    public final KSerializer serializer() {
        return UserDto.Companion.serializer();
    }
}
