/*
 * Checks a set of app helpers under Robolectric with native graphics. It covers a loading dialog
 * that appears only when its flag is on, a banner layout that gives its banner view the size of
 * the enclosing box, a static transition driving a float animation, the splash screen's circular
 * clip drawable, and small rectangle, float-packing and file-copy helpers. The composable tests
 * depend on the rule chain, which registers ComponentActivity with the package manager before the
 * compose rule launches that activity. The composables are called directly, with currentComposer
 * and 0 as their trailing arguments.
 */
package app.compat

import android.app.Application
import androidx.compose.animation.core.VectorConverter
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.unit.dp
import ads.client.plugins.BannerAdLayout
import animation.transition
import com.yandex.mobile.ads.banner.BannerAdView
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.nio.file.Files
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = Application::class)
class LoweredTest {
    // the compose rule's ComponentActivity is not in the app's manifest: registered first
    private val registered = object : org.junit.rules.ExternalResource() {
        // Runs before the compose rule starts, because the chain below makes this rule the outer
        // one. Without it, launching ComponentActivity would find no matching activity entry.
        override fun before() {
            val context = androidx.test.core.app.ApplicationProvider.getApplicationContext<Application>()
            org.robolectric.Shadows.shadowOf(context.packageManager)
                .addActivityIfNotPresent(android.content.ComponentName(context, androidx.activity.ComponentActivity::class.java))
        }
    }
    /**
     * This is deliberately not a rule on its own. It only runs inside the chain, so it can never
     * start before the activity is registered.
     */
    val compose = createComposeRule()

    /**
     * The outer rule sets up first and tears down last. The order is: registration, then the
     * compose rule's activity, then the test body.
     */
    @get:Rule val chain: org.junit.rules.RuleChain = org.junit.rules.RuleChain.outerRule(registered).around(compose)

    @Test fun theLoadingDialogShowsOnlyWhenEnabledAndTheBannerGetsItsBoxSize() {
        // Starts disabled so the first check proves that no node tagged loading exists before the
        // flag flips.
        val enabled = mutableStateOf(false)
        var banner: BannerAdView? = null
        compose.setContent {
            ShowIfEnabled(enabled.value, currentComposer, 0)
            Box(Modifier.size(200.dp, 100.dp)) {
                // The factory stores the view it creates, so the test can read that view's adSize
                // after layout. The update lambda hands the view back unchanged.
                BannerAdLayout(Modifier, { BannerAdView(androidx.test.core.app.ApplicationProvider.getApplicationContext()).also { banner = it } }, { it }, currentComposer, 0)
            }
        }
        compose.waitForIdle()
        assertTrue(compose.onAllNodes(hasTestTag("loading")).fetchSemanticsNodes().isEmpty())
        enabled.value = true
        compose.waitForIdle()
        // Exactly one loading node is expected after the flag turns on. Recomposing on the state
        // change must not add a second one.
        assertEquals(1, compose.onAllNodes(hasTestTag("loading")).fetchSemanticsNodes().size)
        // BannerAdLayout must have set adSize by now. It must equal the view's laid-out width and
        // height, both positive, which ties it to the 200 by 100 dp Box rather than to a fixed
        // size.
        val size = banner!!.adSize!!
        assertEquals(banner!!.width, size.width)
        assertEquals(banner!!.height, size.height)
        assertTrue(size.width > 0 && size.height > 0)
    }

    @Test fun aStaticTransitionAnimatesItsValueToTheNewTarget() {
        val target = mutableStateOf(0f)
        // Starts at -1 so that a composition which never ran would fail the assertion.
        var value = -1f
        var deferred: animation.DeferredAnimation<Float, *, Float>? = null
        compose.setContent {
            val transition = animation.AnimationHelpers.rememberStaticTransition(target.value)
            val state = animation.AnimationHelpers.rememberTransition(transition, 0f, target.value, androidx.compose.animation.core.tween(100), Float.VectorConverter)
            deferred = animation.AnimationHelpers.rememberDeferredAnimation(transition, Float.VectorConverter)
            value = state.value
        }
        // The target changes after the first composition. waitForIdle lets the test clock run the
        // 100 ms tween to its end, so value must equal 5 exactly, with a delta of 0.
        target.value = 5f
        compose.waitForIdle()
        assertEquals(5f, value, 0f)
        assertEquals(5f, deferred!!.transition.currentState, 0f) // the deferred animation belongs to that transition
    }

    @Test fun theSplashClipCircleStaysOnTheCentreWhenTheBoundsAreSetAgain() {
        val clip = app.splash.CircularClipDrawable(android.graphics.drawable.ColorDrawable(0), 40f)
        clip.setBounds(0, 0, 100, 100)
        // Setting the bounds a second time must move the circle to the new centre. For 0,0,200,100
        // the centre is (100, 50), so the 40-wide path spans 80..120 by 30..70. Keeping the first
        // centre (50, 50) would give 30..70 horizontally instead.
        clip.setBounds(0, 0, 200, 100)
        val bounds = android.graphics.RectF().also { clip.clipPath.computeBounds(it, true) }
        assertEquals(android.graphics.RectF(80f, 30f, 120f, 70f), bounds)
    }

    @Test fun helpersKeepTheirRules() {
        val rect = Rect(0f, 0f, 10f, 10f)
        // Points on the right and bottom edges count as inside: (10, 10) on a 0..10 rect is
        // accepted. Compose's own Rect.contains excludes those edges.
        assertTrue(rectContains(rect, 10f, 10f) && rectContains(rect, 0f, 0f))
        assertFalse(rectContains(rect, 10.5f, 5f))
        // The first float's raw bits go in the high 32 bits and the second's in the low 32. For
        // (-1, 1), ushr 32 recovers -1's bits without sign fill, and toInt keeps the low half,
        // which holds 1's bits.
        val packed = packFloats(-1f, 1f)
        assertEquals((-1f).toRawBits(), (packed ushr 32).toInt())
        assertEquals(1f.toRawBits(), packed.toInt())

        val file = File(Files.createTempDirectory("copy").toFile(), "out")
        // The old text is longer than the new bytes, so the file must read exactly new afterwards,
        // with no leftover tail.
        file.writeText("a much longer old content")
        assertTrue(copyStreamToFile(file, "new".byteInputStream()))
        assertEquals("new", file.readText())
        // The first read throws. copyStreamToFile must report this as false rather than let the
        // IOException escape the call.
        val broken = object : InputStream() {
            override fun read(): Int = throw IOException("broken")
        }
        assertFalse(copyStreamToFile(file, broken))
    }
}
