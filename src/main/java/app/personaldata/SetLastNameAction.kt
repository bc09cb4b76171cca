/*
 * Action with a new last name; toString prints it as SetLastName.
 */
package app.personaldata


data class SetLastNameAction(val value: String): PersonalDataAction() {
  override fun toString(): String = "SetLastName(value=$value)"
}
