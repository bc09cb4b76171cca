/*
 * Holds five Compose lambdas built once when the class loads. Each wraps the ContentRenderer with
 * ids 0 to 4, so each draws one edit-group label: name, date, place, price from or price to.
 */
package app.settings;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * The integer given to each lambda is its key, and false is its tracked flag. Static final fields
 * keep a single lambda object per label.
 */
public abstract class ActionItems { public static final ComposableLambda firstButton = ComposableLambdaKt.composableLambdaInstance(551072950, false, ContentRenderer.SCREEN_ONE); public static final ComposableLambda secondButton = ComposableLambdaKt.composableLambdaInstance(-862771913, false, ContentRenderer.SCREEN_TWO); public static final ComposableLambda thirdButton = ComposableLambdaKt.composableLambdaInstance(1065112813, false, ContentRenderer.SCREEN_THREE); public static final ComposableLambda fourthButton = ComposableLambdaKt.composableLambdaInstance(-1180978278, false, ContentRenderer.SCREEN_FOUR); public static final ComposableLambda fifthButton = ComposableLambdaKt.composableLambdaInstance(1210420113, false, ContentRenderer.SCREEN_FIVE); }
