/*
 * Action asking the avatar view model to select the given id.
 */
package app.avatar


data class SelectAvatar(val id: String): AvatarAction()
