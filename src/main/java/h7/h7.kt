package h7

/** R8's name for Koin's StringQualifier. */
typealias a_2 = org.koin.core.qualifier.StringQualifier
