/*
 * Forwards each received value to CreateGroupViewModel.handleAction, wrapped in the action chosen
 * by the type code fixed at construction.
 */
package app.creategroup

import util.parseRangeValue

internal class ActionDispatcher(
    private val viewModel: CreateGroupViewModel,
    private val type: Int
) : (Any) -> Unit {
    override fun invoke(action: Any) {
        // type selects which action the received value is wrapped in
        when (type) {
            1 -> viewModel.handleAction(SetName(action as String))
            2 -> viewModel.handleAction(SetPlace(action as String))
            0 -> viewModel.handleAction(SetDateTimeAction(action as Long))
            // Codes 3 and 4 take text and convert it with parseRangeValue.
            3 -> viewModel.handleAction(SetRangeMinAction(parseRangeValue(action as String)))
            4 -> viewModel.handleAction(SetRangeMaxAction(parseRangeValue(action as String)))
            else -> {
                // Any other code expects a float range and sends its two ends.
                @Suppress("UNCHECKED_CAST")
                val range = action as ClosedFloatingPointRange<Float>
                viewModel.handleAction(SetRangePercent(Pair(range.start, range.endInclusive)))
            }
        }
    }
}
