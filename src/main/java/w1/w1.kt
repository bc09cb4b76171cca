package w1

/** R8's name for DataStore's state that must not reach a reader. */
typealias X_2 = app.gift.data.Result.UnexpectedState
