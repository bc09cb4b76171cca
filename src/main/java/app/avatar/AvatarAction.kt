/*
 * The avatar screen's closed set of inputs; its one case confirms the choice.
 */
package app.avatar

/** An input of the avatar screen. */
sealed class AvatarAction

data object ConfirmAvatar : AvatarAction()
