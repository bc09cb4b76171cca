package app.group3;

import R.Z_2;

public final class ToggleAction implements Y5.a_2 {

    public final Z_2 state;
    public final int type;

    public ToggleAction(Z_2 state, int type) {
        this.type = type;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Type 0 clears the flag and type 1 sets it.
        switch (this.type) {
            case 0:
                state.setValue(false);
                return K5.z_2.a;
            case 1:
                state.setValue(true);
                return K5.z_2.a;
            // Any other type stores an X0.e_2 rather than a Boolean into the same state.
            default:
                X0.e_2 dp = new X0.e_2(88);
                state.setValue(dp);
                return K5.z_2.a;
        }
    }
}
