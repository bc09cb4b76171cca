package app.ui.alert

import androidx.compose.runtime.MutableState
import com.yandex.mobile.ads.common.AdRequestError

/**
 * Writes the entered text into the given state.
 */
class AlertStateUpdater(
    private val state: MutableState<String>
) : (String) -> Unit {

    /**
     * The text is stored unchanged; empty input clears the state.
     */
    override fun invoke(value: String) {
        state.value = value
    }
}

/**
 * Resets the ad state when an ad fails to load.
 */
class AdLoadFailureHandler(
    private val state: MutableState<AdState>
) : (AdRequestError) -> Unit {

    /**
     * The error is not inspected; every failure resets to AdState(0).
     */
    override fun invoke(error: AdRequestError) {
        state.value = AdState(0)
    }
}
