/*
 * Defines authorization: a stream of AuthResult values and a shared mutable map of sign-up
 * builders keyed by string id. A Builder's chained setters change it in place and return it, and
 * build turns the current fields into a UserBody.
 */
package com.cyrafen.secretsanta.shared.domain.api.manager

import auth.AuthResult
import com.cyrafen.secretsants.shared.data.network.body.UserBody
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.Serializable

interface AuthorizationManager {
    /** Sign-ups in progress, by the id the login steps pass on. */
    val builders: MutableMap<String, Data.Builder>

    val authState: Flow<AuthResult>

    abstract class Data {

        @Serializable
        data class Builder(private var _firstName: String = "",
                           private var _lastName: String = "",
                           private var _avatarId: String = "",
                           private var _gift: String = "") {

            fun setName(firstName: String, lastName: String): Builder {
                this._firstName = firstName
                this._lastName = lastName
                return this
            }

            fun setAvatar(avatarId: String): Builder {
                this._avatarId = avatarId
                return this
            }

            fun setGift(gift: String): Builder {
                this._gift = gift
                return this
            }

            /**
             * Unset fields stay empty strings; build does not check or reset them, so repeated
             * calls reflect later setter changes.
             */
            fun build(): UserBody {
                return UserBody(_firstName, _lastName, _avatarId, _gift)
            }
        }
    }
}
