/*
 * Action with a new gift value; toString prints it as SetGift.
 */
package app.personaldata


data class SetGiftAction(val value: String): PersonalDataAction() {
  override fun toString(): String = "SetGift(value=$value)"
}
