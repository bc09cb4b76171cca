/*
 * Carries range ends as fractions, scaled by 100000 into whole numbers.
 */
package app.creategroup

import actions.Action

internal data class SetRangePercent(val range: Pair<Float, Float>) : Action()
