/*
 * Gives kotlinx.serialization the GroupWrapperDto serializer by delegating each call to
 * GroupWrapperDto.Companion.
 */
package com.cyrafen.secretsants.shared.data.network.dto;

import kotlinx.serialization.KSerializer;

public final class GroupWrapperDtoCompanion {

    /**
     * Returns the plugin's GroupWrapperDto.Companion.serializer().
     */
    public final KSerializer serializer() {
        return GroupWrapperDto.Companion.serializer();
    }
}
