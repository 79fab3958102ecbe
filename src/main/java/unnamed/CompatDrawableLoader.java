/*
 * Resolves a drawable by trying the AppCompat loader first, under the given theme if there is one.
 * After a missing-class error that path is switched off for all later calls. Every other route
 * ends in ResourcesCompat, using the given theme or else the resource context's own theme.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

/**
 * Loads drawables through AppCompat, falling back to the platform loaders.
 */
public final class CompatDrawableLoader {

    /**
     * Static and volatile, so a NoClassDefFoundError on one thread turns off the AppCompat attempt
     * for every later call on any thread.
     */
    public static volatile boolean appCompatEnabled = true;

    @Nullable
    public static Drawable getDrawable(Context context, Context resourceContext, @DrawableRes int iconResourceId, @Nullable Resources.Theme iconTheme) {
        try {
            if (appCompatEnabled) {
                // The resource context is wrapped only when a theme is given, so the drawable is
                // loaded under that theme.
                Context themeWrapper = iconTheme != null ? new ContextThemeWrapper(resourceContext, iconTheme) : resourceContext;
                return AppCompatResources.getDrawable(themeWrapper, iconResourceId);
            }

        } catch (NoClassDefFoundError e) {
            // The error is not rethrown; the call falls through to ResourcesCompat below.
            appCompatEnabled = false;
        } catch (IllegalStateException e) {
            if (context.getPackageName().equals(resourceContext.getPackageName())) {
                // Rethrow when the resource belongs to this app
                throw e;
            }
            // This is resource inflation from another package context
            return ContextCompat.getDrawable(resourceContext, iconResourceId);
        } catch (Resources.NotFoundException e) {
            // Fall through to ResourcesCompat below
        }

        // When AppCompat is off or reported the resource missing, this is the only loader used.
        Resources.Theme theme = iconTheme == null ? resourceContext.getTheme() : iconTheme;
        return ResourcesCompat.getDrawable(resourceContext.getResources(), iconResourceId, theme);
    }
}
