package app.group3;

public final class CallbackAction implements Y5.a_2 {

    public final Y5.c_2 callback;
    public final String message;
    public final int type;

    public CallbackAction(int type, String message, Y5.c_2 callback) {
        this.type = type;
        this.message = message;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // Both paths pass the same message to callback, so type does not change the outcome.
        switch (type) {
            case 0:
                this.callback.invoke(this.message);
                return K5.z_2.a;
        }

        this.callback.invoke(this.message);
        return K5.z_2.a;
    }
}
