/*
 * Gives kotlinx.serialization the GroupDto serializer by delegating each call to
 * GroupDto.Companion.
 */
package com.cyrafen.secretsants.shared.data.network.dto;

import kotlinx.serialization.KSerializer;

public final class GroupDtoCompanion {

    /**
     * Returns the plugin's GroupDto.Companion.serializer().
     */
    public final KSerializer serializer() {
        return GroupDto.Companion.serializer();
    }
}
