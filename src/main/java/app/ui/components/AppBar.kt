package app.ui.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/** A top bar with a title from resources and the way up. */
@Composable
fun AppBar(titleRes: Int, onNavigateUp: () -> Unit) = appbar.AppBar({ Text(stringResource(titleRes)) }, onNavigateUp)
