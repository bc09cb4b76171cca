/*
 * Defines the app's navigation destinations as a sealed hierarchy of kotlinx-serializable types,
 * grouped into login, main, account and groups sections. Screens without arguments are data
 * objects, and screens that need an identifier are data classes whose single string field is all
 * they carry.
 */
package com.cyrafen.secretsanta.presentation.navigation

import kotlinx.serialization.Serializable

sealed class NavigationItem {
    @Serializable
    data object AfterSplash : NavigationItem()

    @Serializable
    sealed class Login : NavigationItem() {
        @Serializable
        data object Graph : Login()

        @Serializable
        data object Locale : Login()

        @Serializable
        data object Name : Login()

        @Serializable
        data class Avatar(val builderId: String) : Login()

        @Serializable
        data class Gift(val builderId: String) : Login()
    }

    @Serializable
    sealed class Main : NavigationItem() {
        @Serializable
        data object Graph : Main()

        @Serializable
        data object Home : Main()
    }

    @Serializable
    sealed class Account : NavigationItem() {
        @Serializable
        data object Graph : Account()

        @Serializable
        data object PersonalData : Account()

        @Serializable
        data object Locale : Account()

        @Serializable
        data class Avatar(val avatarId: String) : Account()
    }

    @Serializable
    sealed class Groups : NavigationItem() {
        @Serializable
        data object Graph : Groups()

        @Serializable
        data object Create : Groups()

        /**
         * Edit, Group, Invite and Result each hold just an id string, so only their type tells
         * them apart.
         */
        @Serializable
        data class Edit(val id: String) : Groups()

        @Serializable
        data class Group(val id: String) : Groups()

        @Serializable
        data class Invite(val id: String) : Groups()

        @Serializable
        data class Result(val id: String) : Groups()
    }
}
