/*
 * A two-argument composable lambda, selected by glyph, that yields either a title from
 * StringResources.renderTitle or a Painter loaded with Composables.painterResource. Each call
 * casts its first argument to Composer and its second to Number. The painter branches wrap their
 * lookup in a replace group with a fixed key.
 */
package app.group3;

import androidx.compose.runtime.Composer;
import app.compat.Composables;

import androidx.compose.ui.graphics.painter.Painter;
import app.util.StringResources;
import kotlin.jvm.functions.Function2;
import com.cyrafen.secretsanta.R;

public final class IconProvider implements Function2<Object, Object, Object> {

    /**
     * There is one shared instance for each glyph from 0 to 8. Each holds only its glyph, so the
     * nine differ only in which branch invoke takes.
     */
    public static final IconProvider ICON_0 = new IconProvider(0);

    public static final IconProvider ICON_1 = new IconProvider(1);

    public static final IconProvider ICON_2 = new IconProvider(2);

    public static final IconProvider ICON_3 = new IconProvider(3);

    public static final IconProvider ICON_4 = new IconProvider(4);

    public static final IconProvider ICON_5 = new IconProvider(5 );

    public static final IconProvider ICON_6 = new IconProvider(6);

    public static final IconProvider ICON_7 = new IconProvider(7);

    public static final IconProvider ICON_8 = new IconProvider(8);

    /**
     * Chooses the branch in invoke and is never reassigned after construction.
     */
    public final int glyph;

    public IconProvider(int type) {
        this.glyph = type;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        // Glyphs 4, 6 and every value outside 0 to 7, ICON_8 included, return a Painter from
        // Composables.painterResource. The rest return resourceString's result, so callers must
        // know which glyph they hold.
        switch (this.glyph) {
            case 0: {
                // This cast throws ClassCastException unless a Composer is passed. The intValue
                // call throws the same way unless changed is a Number, and a null changed throws
                // NullPointerException.
                Composer composer = (Composer)composerArg;
                ((Number) changed).intValue();
                // renderTitle receives the composer twice, along with a fixed key and a string
                // resource id. Each title branch passes its own key and resource.
                return StringResources.renderTitle(composer, -573788156, R.string.group_price, composer, false);
            }
            case 1: {
                Composer composer = (Composer)composerArg;
                ((Number) changed).intValue();
                return StringResources.renderTitle(composer, -129536005, R.string.group_place, composer, false);
            }
            case 2: {
                Composer composer = (Composer)composerArg;
                ((Number) changed).intValue();
                return StringResources.renderTitle(composer, 936576753, R.string.group_date, composer, false);
            }
            case 3: {
                Composer composer = (Composer)composerArg;
                ((Number) changed).intValue();
                return StringResources.renderTitle(composer, 1276010527, R.string.group_result, composer, false);
            }
            case 4: {
                Composer composer = (Composer)composerArg;
                ((Number) changed).intValue();
                // The group key here differs from the keys used by glyph 6 and by the fallback, so
                // each painter lookup sits in its own group.
                composer.startReplaceGroup(-1471263886);
                // startReplaceGroup and endReplaceGroup must stay paired around the lookup in each
                // branch that opens a group.
                Painter res = Composables.painterResource(R.drawable.ic_budget, composer);
                composer.endReplaceGroup();
                return res;
            }
            case 5: {
                Composer composer = (Composer)composerArg;
                ((Number) changed).intValue();
                return StringResources.renderTitle(composer, 850984584, R.string.group_start, composer, false);
            }
            case 6: {
                Composer composer = (Composer)composerArg;
                ((Number) changed).intValue();
                composer.startReplaceGroup(2125160731);
                Painter res = Composables.painterResource(R.drawable.ic_date, composer);
                composer.endReplaceGroup();
                return res;
            }
            case 7: {
                Composer composer = (Composer)composerArg;
                ((Number) changed).intValue();
                return StringResources.renderTitle(composer, 2085048871, R.string.group_wait, composer, false);
            }
        }
        // Reached for glyph 8 and for any glyph outside 0 to 7, and loads the place drawable.
        Composer composer = (Composer)composerArg;
        ((Number) changed).intValue();
        composer.startReplaceGroup(-935742278);
        Painter res = Composables.painterResource(R.drawable.ic_place, composer);
        composer.endReplaceGroup();
        return res;
    }
}
