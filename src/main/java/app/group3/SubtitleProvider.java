/*
 * A composable lambda that turns the group in the current GroupDetailUiState into display text,
 * chosen by type. Type 0 gives the name, 1 gives the date formatted with TimeZoneUtc.DEFAULT, 2
 * gives the place, and any other type gives the price range. Each branch reads the state inside
 * its own replace group with a fixed key and returns a String.
 */
package app.group3;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.MutableState;
import format.FormatKt;
import app.model.Group;
import time.TimeZoneUtc;
import util.FormatUtil;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;

public final class SubtitleProvider implements Function2<Object, Object, Object> {

    public final MutableState state;
    public final int type;

    public SubtitleProvider(MutableState state, int type) {
        this.state = state;
        this.type = type;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        String subtitle;
        // Reading state.getValue during composition lets Compose track the read, so the text is
        // recomputed when the state changes.
        switch (type) {
            case 0: {
                Composer composer = (Composer)composerArg;
                ((Number) changed).intValue();
                composer.startReplaceGroup(-742804659);
                Group group
                        = ((GroupDetailUiState)state.getValue()).group;
                String title = group != null ? group.getName() : null;
                // A null group and a null name both yield the empty string.
                subtitle = title == null ? "" : title;
                composer.endReplaceGroup();
                return subtitle;
            }
            case 1: {
                Composer composer = (Composer)composerArg;
                ((Number) changed).intValue();
                composer.startReplaceGroup(-1580903904);
                Group group
                        = ((GroupDetailUiState)state.getValue()).group;
                // With no group, null goes to FormatKt.format, so that call decides the text for a
                // missing date.
                subtitle = FormatKt.format(group != null ?
                        group.getDate() : null, TimeZoneUtc.DEFAULT);
                composer.endReplaceGroup();
                return subtitle;
            }
            case 2: {
                Composer composer = (Composer)composerArg;
                ((Number) changed).intValue();
                composer.startReplaceGroup(-159681463);
                Group group = ((GroupDetailUiState)state.getValue()).group;
                String description = group != null ? group.getPlace() : null;
                // Like the name branch, this gives empty text when either the group or its place
                // is null.
                subtitle = description == null ? "" : description;
                composer.endReplaceGroup();
                return subtitle;
            }
        }

        Composer composer = (Composer)composerArg;
        ((Number) changed).intValue();
        composer.startReplaceGroup(1074382824);
        Group  group = ((GroupDetailUiState)state.getValue()).group;
        // Without a group the range falls back to 1..1. Output is first, then " - ", then last.
        IntRange period  = group != null ? new IntRange(group.getPriceMin(), group.getPriceMax()) : new IntRange(1, 1);

        // With priceMin 20 and priceMax 100 the range is 20..100, and the text is
        // FormatUtil.format(20), then " - ", then FormatUtil.format(100).
        subtitle = FormatUtil.format(period.getFirst()) + " - " + FormatUtil.format(period.getLast());
        composer.endReplaceGroup();
        return subtitle;
    }
}
