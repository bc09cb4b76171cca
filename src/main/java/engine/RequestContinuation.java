package engine;

public final class RequestContinuation extends Q5.c_2 {
    public Object result;
    public int label;
    public CloseableScope engine;
    public o5.e_2 config;

    public RequestContinuation(O5.c_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label and keeps its lower bits unchanged.
        this.label |= Integer.MIN_VALUE;
        return d7.c_2.i(null, null, this);
    }
}
