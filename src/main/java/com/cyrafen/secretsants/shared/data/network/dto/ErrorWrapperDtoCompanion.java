package com.cyrafen.secretsants.shared.data.network.dto;

import kotlinx.serialization.KSerializer;

public final class ErrorWrapperDtoCompanion {

    /**
     * Returns ErrorWrapperDto.Companion.serializer(), the serializer used for this DTO.
     */
    public final KSerializer serializer() {
        return ErrorWrapperDto.Companion.serializer();
    }
}
