/*
 * Contract for an image task: it takes a callback and a source, exposes options, derives a new
 * task, and reports running or finished state.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.mikaelzero.mojito.view.sketch.core.request.ImageFrom;

public interface ImageTask {
    void setCallback(@NonNull ImageCallback imageCallback);

    void setFrom(@NonNull ImageFrom imageFrom);

    @Nullable
    ImageFrom getFrom();

    @NonNull
    RequestKey2 getOptions();

    @NonNull
    ImageTask derive();

    boolean isFinished();

    boolean isRunning();
}
