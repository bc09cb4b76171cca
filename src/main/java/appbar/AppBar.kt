package appbar

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import app.uikit.ToolbarScope

/** The screens' top bar: the title (what [title] draws, or the text it returns), the way up (the back arrow unless the toolbar names another) and the actions. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppBar(title: @Composable () -> Any?, onNavigateUp: (() -> Unit)?, actions: ToolbarScope.() -> Unit = {}) {
    val toolbar = ToolbarScope().apply(actions)
    TopAppBar(
        title = { (title() as? String)?.let { Text(it) } },
        navigationIcon = {
            val navigation = toolbar.navigation
            val onClick = navigation?.onClick ?: onNavigateUp
            if (onClick != null) {
                IconButton(onClick, Modifier.testTag("up")) { Icon(painterResource(navigation?.icon ?: 2131165326), "up") }
            }
        },
        actions = {
            toolbar.actions.forEachIndexed { index, item ->
                IconButton(item.onClick, Modifier.testTag("action$index")) {
                    val tint = item.tint
                    if (tint != null) Icon(painterResource(item.icon), null, tint = tint) else Icon(painterResource(item.icon), null)
                }
            }
        },
    )
}
