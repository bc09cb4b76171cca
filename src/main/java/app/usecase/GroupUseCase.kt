package app.usecase

import app.domain.GroupInteractor
import app.domain.UserInteractor

/** The user and group sides together, for a definition that nothing registers. */
class GroupUseCase(val userRepository: UserInteractor, val groupInteractor: GroupInteractor)
