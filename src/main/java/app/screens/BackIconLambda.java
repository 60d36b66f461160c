/*
 * Holds no state, so one shared Instance serves every caller. Invoke draws the back icon, tinted
 * with the text color of the Palette it reads from the composer.
 */
package app.screens;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import kotlin.Unit;

public final class BackIconLambda implements Function2 {
    public static final BackIconLambda Instance = new BackIconLambda();

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Drawing is skipped on the same test used by the button holders: low two bits equal to 2
        // and composer.getSkipping() true.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        ImageVector icon = ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE);
        composer.startReplaceGroup(1214948864);
        Palette palette = (Palette) composer.consume(ChatTheme.localPalette);
        composer.endReplaceGroup();
        AppComponents.Icon(icon, "Back", null, palette.getText(), composer, 48, 4);
        return Unit.INSTANCE;
    }
}
