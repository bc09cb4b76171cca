package converter

import io.ktor.serialization.ContentConverter
import io.ktor.serialization.kotlinx.KotlinxSerializationExtension
import io.ktor.util.reflect.TypeInfo
import io.ktor.utils.io.ByteReadChannel
import java.nio.charset.Charset
import kotlinx.coroutines.flow.FlowCollector

// Converts each incoming element with the charset, type and channel, then forwards the result;
// kind 0 uses a ContentConverter, any other kind a KotlinxSerializationExtension.
internal class ResponseConverter(
    private val collector: FlowCollector<Any?>,
    private val charset: Charset,
    private val typeInfo: TypeInfo,
    private val channel: ByteReadChannel,
    private val kind: Int,
) : FlowCollector<Any?> {
    /**
     * The value must be a ContentConverter when kind is 0 and a KotlinxSerializationExtension otherwise. A
     * mismatched value fails the cast before anything is emitted.
     */
    override suspend fun emit(value: Any?) {
        val result = when (kind) {
            0 -> (value as ContentConverter).deserialize(charset, typeInfo, channel)
            else -> (value as KotlinxSerializationExtension).deserialize(charset, typeInfo, channel)
        }
        collector.emit(result)
    }
}
