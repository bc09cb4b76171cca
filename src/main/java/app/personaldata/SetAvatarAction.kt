/*
 * Action with a new avatar value; toString prints it as SetAvatar.
 */
package app.personaldata


data class SetAvatarAction(val value: String): PersonalDataAction() {
  override fun toString(): String = "SetAvatar(value=$value)"
}
