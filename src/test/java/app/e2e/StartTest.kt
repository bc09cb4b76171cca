/*
 * Runs MainActivity from a fresh start against the test server through AppRule and waits for the
 * login form's First name field. It writes a screenshot and the root semantics tree into the
 * target directory beside it. After sign-up, recreating the activity must lead straight to home,
 * showing the user's name and no login field.
 */
package app.e2e

import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.printToString
import java.io.File
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import testing.AppRule

/**
 * The start: MainActivity against the server stand-in. The first screen goes to
 * target/first-screen.png with its semantics tree beside it; a signed-up user starts at home.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {
    @get:Rule val app = AppRule()

    @Test fun theSplashLeadsToTheLoginAndASignedUpUserStartsHome() {
        app.waitFor("First name")
        // The target directory is resolved under the JVM's working directory.
        val target = File(System.getProperty("user.dir"), "target")
        app.screenshot(File(target, "first-screen.png"))
        File(target, "first-screen-semantics.txt").writeText(app.compose.onAllNodes(isRoot())[0].printToString())

        app.signUp("Ann", "Lee")
        // Recreating the activity restarts from the splash screen. With a stored user it must
        // reach home and show Ann Lee rather than the login form.
        app.compose.activityRule.scenario.recreate()
        app.waitFor("Ann Lee")
        assertTrue(app.compose.onAllNodesWithText("First name").fetchSemanticsNodes().isEmpty())
    }
}
