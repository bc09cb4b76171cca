package com.cyrafen.secretsants.shared.data.network.dto;

import kotlinx.serialization.KSerializer;

public final class GroupWrapperDtoCompanion {

    /**
     * Returns the serializer field of GroupWrapperDtoSerializer, not an INSTANCE field.
     */
    public final KSerializer serializer() {
        return GroupWrapperDto.GroupWrapperDtoSerializer.serializer;
    }
}
