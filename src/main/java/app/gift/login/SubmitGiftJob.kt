/*
 * Submits the entered gift by building an authorization from the view model's builder. It then
 * runs the use case flow and keeps isLoading and error in uiState in step with it.
 */
package app.gift.login

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update

internal class SubmitGiftJob(private val viewModel: LoginGiftViewModel) {

    suspend operator fun invoke() {
        // A null gift is sent as an empty string.
        val authorization =
            viewModel.authorizationBuilder.setGift(viewModel.uiState.value.gift ?: "").build()

        viewModel.authorizationUseCase
            .invoke(authorization)
            .onStart { viewModel.uiState.update { it.copy(isLoading = true) } }
            .catch { error -> viewModel.uiState.update { it.copy(isLoading = false, error = error) } }
            .collect {
                viewModel.uiState.update { it.copy(isLoading = false) }
            }
    }
}
