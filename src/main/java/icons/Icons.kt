package icons

/** The kinds of a top bar's navigation icon. */
enum class Icons { X, BACK }
