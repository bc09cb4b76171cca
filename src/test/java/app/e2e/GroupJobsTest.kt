/*
 * Drives the group screens end to end through AppRule, which runs the app's activity against a
 * test server and offers signUp, waitFor, waitUntil and a bitmap of the screen. Other players are
 * separate Backend clients on the same server, so groups they create or join are the ones the app
 * sees. Tests mix UI clicks with direct calls to the app's own GroupInteractor resolved from Koin,
 * which sets up state quickly or checks it behind the screen. The covered journeys are creating,
 * joining by code, deleting, the owner's edit, invite, remove and draw, and editing personal data
 * followed by switching language.
 */
package app.e2e

import android.app.LocaleManager
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.filter
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import app.domain.GroupInteractor
import app.domain.UserInteractor
import com.cyrafen.secretsants.shared.data.network.body.CreateGroupBody
import com.cyrafen.secretsants.shared.data.network.body.JoinToGroupBody
import com.cyrafen.secretsants.shared.data.network.body.UserBody
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import testing.AppRule
import testing.Backend

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GroupJobsTest {
    @get:Rule val app = AppRule()

    /**
     * Runs a suspend block on the GroupInteractor that the app itself uses, blocking the test
     * thread until it returns.
     */
    private fun <T> koin(block: suspend GroupInteractor.() -> T) = runBlocking { GlobalContext.get().get<GroupInteractor>().block() }

    /** Another player, signed up and playing through the stand-in directly. */
    private fun otherPlayer(name: String): Pair<Backend, String> {
        // Shares AppRule's server, so this player's groups and memberships are the ones the app
        // sees. Each player gets its own temp directory and preferences file, so the stores never
        // share a file.
        val backend = Backend(app.server)
        val store = backend.store(java.io.File(java.nio.file.Files.createTempDirectory(name).toFile(), "u.preferences_pb"))
        // Returns the client and the new user's id. Every other player has last name Ray, avatar_5
        // and gift ties, and later tests look for these on screen.
        return backend to runBlocking { usecase.AuthorizationUseCase(backend.users(store))(UserBody(name, "Ray", "avatar_5", "ties")).first().id }
    }

    /** The button of the open alert that says [word]. */
    private fun inDialog(word: String) = hasText(word) and hasAnyAncestor(isDialog())

    private fun openHomeGroup(name: String) {
        // the home screen's first load may answer after the test's own calls: my groups are loaded again until the group shows
        app.waitUntil { koin { loadMyGroups().first() }.let { app.compose.onAllNodes(hasText(name) and hasTestTag("group")).fetchSemanticsNodes().isNotEmpty() } }
        // Matching both the text and the group tag picks the home list's entry rather than any
        // other text that reads the same name.
        app.compose.onNode(hasText(name) and hasTestTag("group")).performClick()
    }

    @Test fun createFormCreatesTheGroupShownOnHome() {
        app.signUp("Ann", "Lee")
        // Add opens a choice of actions. Done confirms the chosen option and leads to the form
        // waited for below.
        app.compose.onNodeWithText("Add").performClick()
        app.compose.onNodeWithText("Create a new group").performClick()
        app.compose.onNodeWithText("Done").performClick()
        app.waitFor("New group")
        app.compose.onNode(hasText("Name") and hasSetTextAction()).performTextInput("Office")
        // Create stays disabled while only the name is filled, so the date has to be chosen before
        // it can be pressed.
        app.compose.onNodeWithText("Create").assertIsNotEnabled()
        app.compose.onNodeWithText("Date").performClick()
        app.waitFor("Done")
        // Two Done presses are needed before the alert with Cancel is gone, as the check below
        // confirms.
        app.compose.onNodeWithText("Done").performClick()
        app.compose.onNodeWithText("Done").performClick()
        assertTrue(app.compose.onAllNodes(hasText("Cancel")).fetchSemanticsNodes().isEmpty()) // the date-and-time alert closed
        app.compose.onNodeWithText("Create").performClick()
        app.waitFor("My groups")
        app.waitFor("Office")
    }

    @Test fun joiningByCodeShowsTheGroupAndAWrongCodeTheServersMessage() {
        val (owner, ownerId) = otherPlayer("Bob")
        // The other player creates the group directly on the server, so Ann can reach it only
        // through its code.
        val group = runBlocking { owner.groups.createGroup(CreateGroupBody(ownerId, "Office", "Hall", "2026-12-24T18:00:00Z", 1, 2)).first() }
        app.signUp("Ann", "Lee")
        // The wrong code runs first. Its dialog shows the server's message, and OK dismisses it so
        // the loop can repeat the same steps with the real code.
        for (code in listOf("WRONG", group.code)) {
            app.compose.onNodeWithText("Add").performClick()
            app.compose.onNodeWithText("Join by code").performClick()
            app.compose.onNodeWithText("Done").performClick()
            app.waitFor("Group code")
            app.compose.onNode(hasSetTextAction()).performTextInput(code)
            app.compose.onNodeWithText("Done").performClick()
            app.waitFor(if (code == "WRONG") "No group has this code" else "You joined the group Office")
            app.compose.onNodeWithText("OK").performClick()
        }
        openHomeGroup("Office")
        app.waitFor("Bob Ray")
        app.waitFor("Waiting for the draw") // a member neither starts the draw nor removes anyone
        // A member's view of the group has no Remove buttons at all.
        assertTrue(app.compose.onAllNodes(hasText("Remove")).fetchSemanticsNodes().isEmpty())
    }

    @Test fun theOwnerDeletesTheGroupAfterConfirming() {
        app.signUp("Ann", "Lee")
        // The group is created behind the UI, so the home list must reload before it shows, which
        // openHomeGroup waits for.
        koin { createGroup("Office", "Hall", 1_800_000_000_000, 500 to 1500).first() }
        openHomeGroup("Office")
        // Start the draw marks the owner's view, as opposed to Waiting for the draw, which a
        // member sees.
        app.waitFor("Start the draw")
        app.compose.onNodeWithText("Delete").performClick()
        app.waitFor("Delete the group?")
        // inDialog picks the dialog's Delete button and not the screen's Delete that opened the
        // dialog, since both carry the same word.
        app.compose.onNode(inDialog("Delete")).performClick()
        app.waitFor("My groups")
        app.waitUntil { app.compose.onAllNodes(hasText("Office")).fetchSemanticsNodes().isEmpty() }
        // Both the screen and the interactor's cached groupsView must be empty after the delete.
        assertTrue(koin { groupsView.value }.isEmpty())
    }

    @Test fun theOwnerEditsInvitesRemovesAndDrawsAndTheResultShowsTheGiftee() {
        app.signUp("Ann", "Lee")
        val group = koin { createGroup("Office", "Hall", 1_800_000_000_000, 500 to 1500).first() }
        val (bob, bobId) = otherPlayer("Bob")
        val (dan, danId) = otherPlayer("Dan")
        runBlocking { bob.groups.joinToGroup(JoinToGroupBody(bobId, group.code)).first() }
        runBlocking { dan.groups.joinToGroup(JoinToGroupBody(danId, group.code)).first() }
        openHomeGroup("Office")
        app.waitFor("Dan Ray")
        val danRow = app.compose.onNodeWithText("Dan Ray").fetchSemanticsNode().boundsInRoot
        // Each member row has its own Remove button. Dan's is the one whose vertical centre lies
        // within Dan's name bounds. performScrollTo brings it into view first, because the row may
        // lie below the visible area.
        app.compose.onAllNodesWithText("Remove").filter(SemanticsMatcher("in Dan's row") { it.boundsInRoot.center.y in danRow.top..danRow.bottom }).onFirst().performScrollTo().performClick()
        app.waitFor("Remove this member?")
        app.compose.onNode(inDialog("Delete")).performClick()
        app.waitUntil { app.compose.onAllNodes(hasText("Dan Ray")).fetchSemanticsNodes().isEmpty() }

        app.compose.onNodeWithText("Edit").performClick()
        app.waitUntil { app.compose.onAllNodes(hasText("Office") and hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        // Only the editable field that holds Office is replaced, so the same word shown as plain
        // text elsewhere is left alone.
        app.compose.onNode(hasText("Office") and hasSetTextAction()).performTextReplacement("Party")
        app.compose.onNodeWithText("Save").performClick()
        app.waitFor("Start the draw")
        // After Save, Party must appear outside any text field, which shows the group screen, not
        // the form, carrying the new name.
        app.waitUntil { app.compose.onAllNodes(hasText("Party") and !hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }

        app.compose.onNodeWithText("Invite").performClick()
        app.waitFor(group.code)
        // the frame shows my avatar: 32dp above the code's title and 75dp up lies the middle of the 150dp picture
        val title = app.compose.onNodeWithText("Group code").fetchSemanticsNode().boundsInRoot
        // 107 is 32 plus 75 dp. Multiplied by the screen density and subtracted from the title's
        // top, it gives the pixel row through the picture's middle.
        val middle = (title.top - 107 * app.compose.density.density).toInt()
        // Waits until the centre pixel on that row differs from one near the left edge, which
        // holds once the avatar has been drawn over the background.
        app.waitUntil { app.bitmap().let { it.getPixel(it.width / 2, middle) != it.getPixel(2, middle) } }
        app.compose.onNodeWithText("Back").performClick()

        app.waitFor("Start the draw")
        // Dan has been removed, leaving only Ann and Bob, so Ann's draw can only pick Bob. The
        // result must therefore show Bob Ray and his gift, ties.
        app.compose.onNodeWithText("Start the draw").performClick()
        app.waitFor("My result")
        app.compose.onNodeWithText("My result").performClick()
        app.waitFor("You give a present to")
        app.waitFor("Bob Ray")
        app.waitFor("ties")
    }

    @Test fun personalDataSavesAndTheLanguageApplies() {
        app.signUp("Ann", "Lee", gift = "socks")
        app.compose.onNodeWithText("Profile").performClick()
        // Waits until the profile form has loaded the stored gift into an editable field before
        // replacing it.
        app.waitUntil { app.compose.onAllNodes(hasText("socks") and hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        app.compose.onNode(hasText("socks") and hasSetTextAction()).performTextReplacement("mugs")
        app.compose.onNodeWithTag("avatar").performClick()
        app.waitFor("Choose an avatar")
        app.compose.onNodeWithContentDescription("avatar_7").performClick()
        // Two Saves are needed. After the first, the screen must show avatar_7 before the second
        // press. The check below then reads the user until both the gift and the avatar have
        // changed.
        app.compose.onNodeWithText("Save").performClick()
        app.waitUntil { app.compose.onAllNodes(androidx.compose.ui.test.hasContentDescription("avatar_7")).fetchSemanticsNodes().isNotEmpty() }
        app.compose.onNodeWithText("Save").performClick()
        app.waitUntil { runBlocking { GlobalContext.get().get<UserInteractor>().currentUser.first() }?.let { it.gift == "mugs" && it.avatar == "avatar_7" } == true }

        app.compose.onNodeWithText("Language").performClick()
        app.compose.onNodeWithText("Русский").performClick()
        // Choosing Русский sets the application locales through LocaleManager, read back here as
        // the tag ru.
        val locales = ApplicationProvider.getApplicationContext<android.content.Context>().getSystemService(LocaleManager::class.java)!!.applicationLocales
        assertEquals("ru", locales.toLanguageTags())
        // the host applies it as a device would: the configuration's language, and the activity made again
        org.robolectric.RuntimeEnvironment.setQualifiers("+ru")
        app.compose.activityRule.scenario.recreate()
        // The Language entry must now read Язык, showing that the recreated activity loaded the ru
        // resources.
        app.waitFor("Язык")
    }
}
