/*
 * The sealed events of the gift screen: submit, and clearing the shown error.
 */
package app.gift.login

/** An input of the gift screen. */
sealed class LoginGiftEvent

data object SubmitEvent : LoginGiftEvent()

data object ClearErrorEvent : LoginGiftEvent()
