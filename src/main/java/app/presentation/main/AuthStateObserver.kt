package app.presentation.main

import O2.e_2
import O2.p
import T1.c
import T1.N_2
import androidx.lifecycle.asLiveData
import auth.AuthPending
import b.F_2
import b.G_2
import b.p_2
import com.cyrafen.secretsanta.presentation.activity.main.MainActivity
import app.splash.g_2

class AuthStateObserver(
    private val activity: MainActivity
) : g_2 {

    fun handleResult(result: N_2) {
        val barStyle = G_2(0, 0, 2, F_2.h)
        p_2.a(activity, barStyle)
        (result.c as e_2).p()
    }

    override fun b(): Boolean {
        val viewModel: MainViewModel = activity.viewModel
        // True only while auth is pending; a null state counts as not pending.
        return viewModel.uiState.asLiveData().value?.authorizationState == AuthPending
    }
}
