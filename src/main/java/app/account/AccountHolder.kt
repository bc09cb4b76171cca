package app.account

import app.domain.UserInteractor

/** The signed-up user's account, for a definition that nothing registers. */
class AccountHolder(val userInteractor: UserInteractor)
