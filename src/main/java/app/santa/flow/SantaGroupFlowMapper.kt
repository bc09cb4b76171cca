package app.santa.flow

import com.cyrafen.secretsants.shared.data.network.dto.GroupWrapperDto
import com.cyrafen.secretsants.shared.data.network.dto.GroupsWrapperDto
import com.cyrafen.secretsants.shared.data.network.dto.UserWrapperDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import mapper.GroupMapper
import app.gift.data.Result

class SantaGroupFlowMapper(
    @JvmField val downstream: FlowCollector<Any?>,
    @JvmField val mode: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Each mode is one flow step: a type filter, an unwrap or a mapping.
        when (mode) {
            // Values of any other type are dropped without emitting, so downstream may see fewer
            // elements.
            1, 5, 9, 15, 17 -> if (value is GroupWrapperDto) downstream.emit(value)

            // The cast assumes a filter mode ran first; any other type throws ClassCastException.
            2, 6, 10, 16, 18 -> downstream.emit((value as GroupWrapperDto).group)

            3, 19, 21, 23 -> if (value is UserWrapperDto) downstream.emit(value)

            4, 20, 22, 24 -> downstream.emit((value as UserWrapperDto).user)

            7 -> if (value is GroupsWrapperDto) downstream.emit(value)

            8 -> {
                // One list is emitted per value; an empty groups list emits an empty list.
                val list = (value as GroupsWrapperDto).groups.map { GroupMapper.toDomain(it) }
                downstream.emit(list)
            }

            11, 13 -> if (value is Unit) downstream.emit(value)

            12, 14 -> {
                // This cast only checks the type; a non-Unit value throws before anything is
                // emitted.
                value as Unit
                downstream.emit(Unit)
            }

            else -> (value as Result<*>).emitData(downstream)
        }
    }
}

/**
 * A Result.Failure is thrown to the collector instead of being emitted.
 */
private suspend fun Result<*>.emitData(
    downstream: FlowCollector<Any?>,
) {
    // Forwards stored data, rethrows a read failure, rejects states that must not reach here.
    when (this) {
        is Result.Failure -> throw exception
        is Result.Success -> downstream.emit(value)
        is Result.UnexpectedState,
        is Result.Empty,
        -> {
            error(
                "This is a bug in DataStore. Please file a bug at: " +
                    "https://issuetracker.google.com/issues/new?component=907884&template=1466542",
            )
        }
    }
}
