/*
 * Starts the app. It installs the splash screen, lets one auth observer decide both how long the
 * splash stays and how it leaves, stores a link from the launching intent, and hands the screen to
 * the navigation host.
 */
package com.cyrafen.secretsanta.presentation.activity.main

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.navigation.compose.rememberNavController
import app.link.LinkAction
import app.link.Links
import app.presentation.main.AuthStateObserver
import app.presentation.main.MainActionRunner
import app.presentation.main.MainViewModel
import app.splash.SplashScreenController
import com.cyrafen.secretsanta.presentation.navigation.AfterSplashNavHost
import com.cyrafen.secretsanta.presentation.navigation.NavigationItem

/**
 * The app's one activity: the splash screen while the signed-up state is read, edge-to-edge bars,
 * and the navigation host. A join link (its last path segment is the group's code) waits in Links.
 */
class MainActivity : ComponentActivity() {
    /**
     * Built on first access from what MainActionRunner returns.
     */
    val viewModel: MainViewModel by lazy { MainActionRunner(0, this)() as MainViewModel }

    override fun onCreate(savedInstanceState: Bundle?) {
        val splash = SplashScreenController(this)
        // Runs before super.onCreate, so the splash is in place before the activity restores any
        // state.
        splash.install()
        super.onCreate(savedInstanceState)
        val authState = AuthStateObserver(this)
        // The same observer serves as the keep condition and the exit listener.
        splash.setKeepOnScreenCondition(authState)
        splash.setOnExitAnimationListener(authState)
        enableEdgeToEdge()
        // Only the last path segment is stored; for a path a/b/c that is c. A launch without data
        // leaves any pending link as it was.
        intent?.data?.lastPathSegment?.let { Links.pending.value = LinkAction(it) }
        // The host starts at the AfterSplash route.
        setContent { AfterSplashNavHost(rememberNavController(), NavigationItem.AfterSplash) }
    }
}
