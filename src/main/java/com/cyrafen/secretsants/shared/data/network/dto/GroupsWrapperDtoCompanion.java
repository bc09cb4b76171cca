/*
 * Gives kotlinx.serialization the GroupsWrapperDto serializer by delegating each call to
 * GroupsWrapperDto.Companion.
 */
package com.cyrafen.secretsants.shared.data.network.dto;

import kotlinx.serialization.KSerializer;

public final class GroupsWrapperDtoCompanion {

    /**
     * Returns the plugin's GroupsWrapperDto.Companion.serializer().
     */
    public final KSerializer serializer() {
        return GroupsWrapperDto.Companion.serializer();
    }
}
