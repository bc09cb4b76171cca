/*
 * Actions the login screen sends as ScreenAction.
 */
package login

import action.ScreenAction

/**
 * Carries the agreement checkbox's new value.
 */
internal data class SetAgreed(val isAgree: Boolean) : ScreenAction()

internal data object Submit : ScreenAction()
