package app.e2e

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.assertIsDisplayed
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import testing.AppRule

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SignUpTest {
    @get:Rule val app = AppRule()

    @Test fun aNewUserSignsUpAndLandsHome() {
        app.signUp("Ann", "Lee")
        app.waitFor("Ann Lee")
        app.compose.onNodeWithText("Ann Lee").assertIsDisplayed()
    }
}
