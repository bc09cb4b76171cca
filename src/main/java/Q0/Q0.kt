@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package Q0

import android.content.Context
import androidx.compose.ui.text.font.AndroidFontResolveInterceptor
import androidx.compose.ui.text.font.FontFamilyResolverImpl
import androidx.compose.ui.text.font.FontWeightAdjustmentHelperApi31
import androidx.compose.ui.text.font.PlatformFontLoader

// R8's names for androidx.compose.ui.text.font: the font family resolver, its interceptor and the
// API 31 weight adjustment.

typealias e_2 = androidx.compose.ui.text.font.FontFamily.Resolver

internal fun e_2(loader: PlatformFontLoader, interceptor: AndroidFontResolveInterceptor): e_2 = FontFamilyResolverImpl(loader, interceptor)

internal fun a_2(weightAdjustment: Int) = AndroidFontResolveInterceptor(weightAdjustment)

internal object l_2 {
    val a = FontWeightAdjustmentHelperApi31
}

internal fun FontWeightAdjustmentHelperApi31.a(context: Context) = fontWeightAdjustment(context)
