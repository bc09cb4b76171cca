/*
 * Wraps a Compose test rule for MainActivity. Before the activity launches, it starts a
 * GameServer, sets that server's URL as the api.url system property and replaces Coil's loader;
 * after the activity, it stops Koin and shuts the server. Helpers then drive the real UI:
 * waitUntil pumps Robolectric's main looper until a condition holds, signUp fills in the login
 * screens, and bitmap and screenshot capture the drawn window.
 */
package testing

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.printToString
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.rules.ActivityScenarioRule
import coil3.ImageLoader
import coil3.SingletonImageLoader
import coil3.request.allowHardware
import com.cyrafen.secretsanta.presentation.activity.main.MainActivity
import java.io.File
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.koin.core.context.stopKoin
import stubs.GameServer

/** The server stand-in, Koin stopped afterwards, and MainActivity launched against the stand-in. */
class AppRule(val server: GameServer = GameServer()) : TestRule {
    val compose: AndroidComposeTestRule<ActivityScenarioRule<MainActivity>, MainActivity> = createAndroidComposeRule<MainActivity>()

    private val backend = object : ExternalResource() {
        override fun before() {
            server.start()
            System.setProperty("api.url", server.url)
            // The grab draws the window into a software bitmap, where Coil's hardware bitmaps keep later frames from
            // showing: the host's image loader decodes software bitmaps.
            SingletonImageLoader.setUnsafe(ImageLoader.Builder(ApplicationProvider.getApplicationContext()).allowHardware(false).build())
        }

        override fun after() {
            // Koin's global context outlives the activity, so it is stopped here for the next
            // test.
            stopKoin()
            server.stop()
        }
    }

    /**
     * backend is the outer rule, so its before runs ahead of the activity launch and its after
     * runs once the activity has closed.
     */
    private val chain = RuleChain.outerRule(backend).around(compose)

    override fun apply(base: org.junit.runners.model.Statement, description: org.junit.runner.Description) = chain.apply(base, description)

    fun waitFor(text: String, timeout: Long = 15_000) = waitUntil(timeout) { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    /** Runs the main looper forward in steps (its clock only moves when told) until [done]. */
    fun waitUntil(timeout: Long = 15_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeout
        while (!done()) {
            // On timeout, the message prints every root's semantics tree, showing what the screen
            // held.
            check(System.currentTimeMillis() < end) {
                "Timed out on:\n" + compose.onAllNodes(androidx.compose.ui.test.isRoot()).fetchSemanticsNodes().indices
                    .joinToString("\n") { compose.onAllNodes(androidx.compose.ui.test.isRoot())[it].printToString() }
            }
            // Moves the paused looper's clock 100 ms so posted and delayed work runs; Compose then
            // settles, and the short real sleep gives background threads time.
            org.robolectric.shadows.ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
            compose.waitForIdle()
            Thread.sleep(5)
        }
    }

    /** The text field labelled [label]. */
    fun field(label: String) = compose.onNode(hasText(label) and androidx.compose.ui.test.hasSetTextAction())

    /** Signs up through the login screens: name, consent, avatar, gift. */
    fun signUp(first: String, last: String, avatar: String = "avatar_3", gift: String = "socks") {
        waitFor("First name")
        field("First name").performTextInput(first)
        field("Last name").performTextInput(last)
        // onNode fails unless exactly one toggleable node exists, which on this screen is the
        // consent box.
        compose.onNode(isToggleable()).performClick()
        compose.onNodeWithText("Next").performClick()
        // Avatars appear later, so this waits for the content description before clicking.
        waitUntil { compose.onAllNodes(androidx.compose.ui.test.hasContentDescription(avatar)).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription(avatar).performClick()
        compose.onNodeWithText("Next").performClick()
        waitFor("Unwanted gift")
        field("Unwanted gift").performTextInput(gift)
        compose.onNodeWithText("Done").performClick()
        waitFor("My groups")
    }

    /** The screen as it is drawn: the decor view drawn into a bitmap. */
    fun bitmap(): Bitmap = compose.runOnUiThread<Bitmap> {
        val root = compose.activity.window.decorView
        // Runs on the UI thread, and the decor view's current width and height size the bitmap.
        Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { root.draw(Canvas(it)) }
    }

    /** The screen as a PNG. */
    fun screenshot(file: File) {
        // Missing folders are created, and an existing folder is fine since the result of mkdirs
        // is ignored.
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap().compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
