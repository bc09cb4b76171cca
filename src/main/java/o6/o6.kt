@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package o6

/** kotlinx.coroutines' flow abort, thrown by a collector to stop its own collection */
typealias AbortFlowException = kotlinx.coroutines.flow.internal.AbortFlowException
