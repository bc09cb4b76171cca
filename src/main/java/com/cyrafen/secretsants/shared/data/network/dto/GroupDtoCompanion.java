package com.cyrafen.secretsants.shared.data.network.dto;

import kotlinx.serialization.KSerializer;

public final class GroupDtoCompanion {

    /**
     * Returns the serializer field of GroupDtoSerializer, not an INSTANCE field.
     */
    public final KSerializer serializer() {
        return GroupDto.GroupDtoSerializer.serializer;
    }
}
