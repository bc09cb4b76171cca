/*
 * Draws a Material3 top bar from a title lambda, an optional way up and a ToolbarScope builder. A
 * title lambda that returns a String has that string shown as text; any other result leaves only
 * what the lambda composed.
 */
package appbar

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import app.ui.components.WordButton
import app.uikit.ToolbarScope
import com.cyrafen.secretsanta.R

/** The screens' top bar: the title (what [title] draws, or the text it returns), the way up (the back arrow unless the toolbar names another) and the actions, each with its word. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppBar(title: @Composable () -> Any?, onNavigateUp: (() -> Unit)?, actions: ToolbarScope.() -> Unit = {}) {
    // A fresh scope runs actions on each composition, so the bar shows what the builder declares
    // now.
    val toolbar = ToolbarScope().apply(actions)
    TopAppBar(
        title = { (title() as? String)?.let { Text(it) } },
        navigationIcon = {
            val navigation = toolbar.navigation
            val onClick = navigation?.onClick ?: onNavigateUp
            if (onClick != null) {
                // A toolbar navigation item wins over onNavigateUp for both the click and the
                // icon. With neither, no button is drawn, and the word is always Back.
                WordButton(onClick, navigation?.icon ?: R.drawable.ic_back, R.string.back)
            }
        },
        actions = {
            toolbar.actions.forEach { item -> WordButton(item.onClick, item.icon, item.word, tint = item.tint) }
        },
    )
}
