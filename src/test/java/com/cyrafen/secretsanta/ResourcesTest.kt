/*
 * Checks under Robolectric that the fixed numeric ids listed below still name string and drawable
 * resources of the app package, with non-blank strings and drawables that load. Two ids are also
 * compared with their R constants, and one string's text is checked from a fixed offset.
 */
package com.cyrafen.secretsanta

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResourcesTest {
    // the numeric ids that the code uses, read from the sources: they must stay the app's resources
    private val strings = listOf(2131755049, 2131755053, 2131755054, 2131755055, 2131755112, 2131755113,
        2131755222, 2131755225, 2131755226, 2131755227, 2131755228, 2131755229, 2131755230, 2131755231,
        2131755232, 2131755233, 2131755234, 2131755236, 2131755237, 2131755238, 2131755243, 2131755244,
        2131755247, 2131755248, 2131755255, 2131755265, 2131755266)
    private val drawables = listOf(2131165310, 2131165321, 2131165326, 2131165327, 2131165329, 2131165330,
        2131165456, 2131165457, 2131165458, 2131165462, 2131165463, 2131165465, 2131165466, 2131165468)

    @Test fun numericIdsAreTheAppsResources() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        // Pinning two ids to their R names makes the test fail as soon as the resource numbering
        // shifts.
        assertEquals(2131755229, R.string.edit_group_price_title)
        assertEquals(2131165456, R.drawable.invite_frame)
        for (id in strings) {
            // getResourceName gives package:type/name, so the part before the slash names both the
            // package and the type.
            assertEquals("com.cyrafen.secretsanta:string", context.resources.getResourceName(id).substringBefore('/'))
            assertTrue(context.getString(id).isNotBlank())
        }
        for (id in drawables) {
            assertEquals("com.cyrafen.secretsanta:drawable", context.resources.getResourceName(id).substringBefore('/'))
            assertNotNull(context.getDrawable(id))
        }
        // the consent line's link runs from character 12 to its end
        assertEquals("the privacy policy", context.getString(2131755255).substring(12))
    }
}
