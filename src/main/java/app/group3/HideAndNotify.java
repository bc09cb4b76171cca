package app.group3;

import R.Z_2;

public final class HideAndNotify implements Y5.a_2 {

    public final Z_2 state;
    public final String message;
    public final Y5.c_2 callback;

    public HideAndNotify(Y5.c_2 callback, String message, Z_2 state) {
        this.callback = callback;
        this.message = message;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // The state is hidden first, so it is already false when callback receives message.
        this.state.setValue(false);
        this.callback.invoke(this.message);
        return K5.z_2.a;
    }
}
