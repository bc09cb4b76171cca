package p5

import io.ktor.client.statement.HttpReceivePipeline
import io.ktor.client.statement.HttpResponse
import io.ktor.util.pipeline.PipelineInterceptor
import io.ktor.util.pipeline.PipelinePhase

// R8's names for the receive pipeline: its first phase and intercept.

object a_2 {
    val g = HttpReceivePipeline.Before
}

fun HttpReceivePipeline.f(phase: PipelinePhase, block: PipelineInterceptor<HttpResponse, Unit>) = intercept(phase, block)
