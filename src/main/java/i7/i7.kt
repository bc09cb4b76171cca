package i7

import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.StringQualifier

/** R8's name for Koin's ScopeRegistry; c is the root scope's qualifier. */
object a_2 {
    val c: Qualifier = StringQualifier("_root_")
}
