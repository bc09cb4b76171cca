package app.version

/** The installed app's version name, sent with every request. */
data class AppVersion(val name: String)
