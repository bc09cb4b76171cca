/*
 * Draws the edit-group screen's text pieces in Compose. One Function2 class uses its id to pick
 * which string resource to show, and it is shared as seven static instances that other code wraps
 * in composable lambdas.
 */
package app.settings;

import app.compat.Composables;

import androidx.compose.runtime.Composer;

import app.util.StringResources;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import com.cyrafen.secretsanta.R;

/**
 * Compose calls this with the current Composer and the changed bit mask. The id is fixed at
 * construction, so one instance always draws the same label.
 */
public final class ContentRenderer implements Function2 {
    public final int id;
    public ContentRenderer(int id) {
        this.id = id;
    }

    /**
     * Ids 0 to 4 render a string resource as text; 5 and 6 delegate to StringResources.renderTitle.
     */
    public static final ContentRenderer SCREEN_ONE = new ContentRenderer(0);
    public static final ContentRenderer SCREEN_TWO = new ContentRenderer(1);
    public static final ContentRenderer SCREEN_THREE = new ContentRenderer(2);
    public static final ContentRenderer SCREEN_FOUR = new ContentRenderer(3);
    public static final ContentRenderer SCREEN_FIVE = new ContentRenderer(4);
    public static final ContentRenderer SCREEN_SIX = new ContentRenderer(5);
    public static final ContentRenderer SCREEN_SEVEN = new ContentRenderer(6);

    /**
     * Ids 0 to 4 share one pattern and differ only in the string resource. Id 5, and every id
     * other than 0 to 5, goes to renderTitle with its own group key, so any id outside the range
     * renders the edit_group title.
     */
    @Override public final Object invoke(Object composerArg, Object changed) {
        switch (id) {
            case 0: {
                Composer composer = (Composer) composerArg;
                // When the low two bits of changed equal 2 and the composer allows skipping, the
                // earlier output is kept. Example: changed 2 gives 3 & 2 = 2 and may skip, while
                // changed 3 gives 3, which fails the test, so Text is drawn.
                if ((3 & ((Number) changed).intValue()) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Only the text and the composer vary. The other arguments are null, zero or
                    // false, with the same trailing values in every case.
                    Composables.Text(
                            app.base.AvatarAction.stringResource(R.string.edit_group_name, composer),
                            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070
                    );
                }
                // Both branches end here, because Function2 must return an object.
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                if ((3 & ((Number) changed).intValue()) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Composables.Text(
                            app.base.AvatarAction.stringResource(R.string.edit_group_date, composer),
                            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070
                    );
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                if ((3 & ((Number) changed).intValue()) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Composables.Text(
                            app.base.AvatarAction.stringResource(R.string.edit_group_place, composer),
                            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070
                    );
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) composerArg;
                if ((3 & ((Number) changed).intValue()) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Composables.Text(
                            app.base.AvatarAction.stringResource(R.string.edit_group_price_from, composer),
                            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070
                    );
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer2 = (Composer) composerArg;
                if ((3 & ((Number) changed).intValue()) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    Composables.Text(
                            app.base.AvatarAction.stringResource(R.string.edit_group_price_to, composer2),
                            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070
                    );
                }
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) composerArg;
                ((Number) changed).intValue();
                // renderTitle gets the composer twice, a numeric key and the save string. Its
                // result is returned as is.
                return StringResources.renderTitle(composer, 48508008, R.string.edit_group_save, composer, false);
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Number) changed).intValue();
                return StringResources.renderTitle(composer, -20095241, R.string.edit_group, composer, false);
            }
        }
    }
}
