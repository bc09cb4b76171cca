package settings

/** The languages chosen for the app, as BCP 47 tags. */
data class AppLocales(val tags: String)
