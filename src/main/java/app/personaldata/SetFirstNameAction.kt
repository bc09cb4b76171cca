/*
 * Action with a new first name; toString prints it as SetFirstName.
 */
package app.personaldata


data class SetFirstNameAction(val value: String): PersonalDataAction() {
  override fun toString(): String = "SetFirstName(value=$value)"
}
