/*
 * Keeps the suspended state of EngineCall.execute. On resumption it stores the result, sets the
 * sign bit of label and calls execute again with itself.
 */
package engine;

public final class RequestContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public CloseableScope engine;
    public io.ktor.client.request.HttpRequestData config;

    public RequestContinuation(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return EngineCall.execute(null, null, this);
    }
}
