package listing

/** A row of the language list: the locale's tag and its name. */
data class ListEntry(val tag: String, val title: String)
