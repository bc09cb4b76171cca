package converter

import bodyconverter.ChannelBodyConverter
import bodyreader.ChannelBodyReader
import io.ktor.utils.io.ByteReadChannel
import java.nio.charset.Charset
import kotlinx.coroutines.flow.FlowCollector
import typeinfo.BodyTypeInfo

// Converts each incoming element with the charset, type and channel, then forwards the result;
// kind 0 uses a ChannelBodyConverter, any other kind a ChannelBodyReader.
internal class ResponseConverter(
    private val collector: FlowCollector<Any?>,
    private val charset: Charset,
    private val typeInfo: BodyTypeInfo,
    private val channel: ByteReadChannel,
    private val kind: Int,
) : FlowCollector<Any?> {
    /**
     * The value must be a ChannelBodyConverter when kind is 0 and a ChannelBodyReader otherwise. A
     * mismatched value fails the cast before anything is emitted.
     */
    override suspend fun emit(value: Any?) {
        val result = when (kind) {
            0 -> (value as ChannelBodyConverter).convert(charset, typeInfo, channel)
            else -> (value as ChannelBodyReader).read(charset, typeInfo, channel)
        }
        collector.emit(result)
    }
}
