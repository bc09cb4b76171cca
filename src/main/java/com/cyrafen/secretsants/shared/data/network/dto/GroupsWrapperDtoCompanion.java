package com.cyrafen.secretsants.shared.data.network.dto;

import kotlinx.serialization.KSerializer;

public final class GroupsWrapperDtoCompanion {

    /**
     * Returns the serializer field of GroupsWrapperDtoSerializer, not an INSTANCE field.
     */
    public final KSerializer serializer() {
        return GroupsWrapperDto.GroupsWrapperDtoSerializer.serializer;
    }
}
