/*
 * Renders one of three composable blocks, chosen by the type given at construction, and casts the
 * receiver and shared state to whatever that block expects. Type 1 lays out the result screen
 * inside the given padding: an animation and, once a user is present, the user details, which it
 * draws by creating a type 0 instance over the same state. Type 0 shows the user's name and, when
 * it is not blank, the gift description, reading ResultUiState each time. Any other type fills an
 * InfoAlertScope with a title, a message built from the HomeUiState name and an OK button.
 */
package ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import components.ResultAnimation
import details.name
import theme.ResultBackgroundColor
import app.group4.HomeUiState
import app.ui.alert.AlertButton
import app.ui.alert.AlertButtonType
import app.ui.alert.InfoAlertScope
import com.cyrafen.secretsanta.R

// type selects the content block: 0 = user details, 1 = result screen body, else = info alert
class ErrorContentLambda(
    private val uiState: State<*>,
    private val type: Int
) {

    @Composable
    operator fun invoke(receiver: Any) {
        when (type) {
            1 -> {
                // The receiver must be PaddingValues here; any other value throws
                // ClassCastException.
                val paddingValues = receiver as PaddingValues
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(paddingValues)
                        .background(ResultBackgroundColor)
                ) {
                    // weight(1f) gives this column all the height left over after the fixed 220 dp
                    // footer, so the animation and details are centered in that space.
                    Column(
                        modifier = Modifier.fillMaxWidth().weight(1f),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // One user != null condition drives both the animation and the visibility
                        // of the details, so the two switch together.
                        ResultAnimation((uiState.value as ResultUiState).user != null)
                        AnimatedVisibility(visible = (uiState.value as ResultUiState).user != null) {
                            // Passes the AnimatedVisibilityScope as the receiver; the type 0 block
                            // never reads its receiver, so the scope's type does not matter.
                            ErrorContentLambda(uiState, 0)(this)
                        }
                    }
                    Box(modifier = Modifier.fillMaxWidth().height(220.dp)) {
                        Image(
                            painter = painterResource(R.drawable.result_footer),
                            contentDescription = null,
                            modifier = Modifier.fillMaxSize()
                        )
                    }
                }
            }
            0 -> {
                Column(
                    modifier = Modifier.fillMaxWidth().padding(top = 24.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = stringResource(R.string.result_title),
                        color = Color.White,
                        fontSize = 16.sp
                    )
                    // A missing user shows an empty name instead of failing.
                    Text(
                        text = (uiState.value as ResultUiState).user?.name ?: "",
                        color = Color.White,
                        fontSize = 28.sp,
                        fontWeight = FontWeight.Bold
                    )
                    // The gift label and value appear only when the description has non-whitespace
                    // text; for example, a description of "  " hides both.
                    val description = (uiState.value as ResultUiState).user?.description
                    if (!description.isNullOrBlank()) {
                        Spacer(modifier = Modifier.height(12.dp))
                        Text(
                            text = stringResource(R.string.result_gift),
                            color = Color.White,
                            fontSize = 12.sp
                        )
                        Text(
                            text = (uiState.value as ResultUiState).user?.description ?: "",
                            color = Color.White,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }
                }
            }
            else -> {
                // This branch requires an InfoAlertScope receiver and a HomeUiState, unlike
                // the other branches.
                val alert = receiver as InfoAlertScope
                alert.title(stringResource(R.string.join_success_title))
                val name = (uiState.value as HomeUiState).name
                // A null name is formatted into the message as an empty string.
                alert.message = stringResource(R.string.join_success_message, name ?: "")
                alert.positiveButton = AlertButton(stringResource(R.string.alert_ok), null, AlertButtonType.POSITIVE)
            }
        }
    }
}
