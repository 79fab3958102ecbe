package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Each call builds a new AppImageManager from the given glide instance, lifecycle, tree node and
 * context.
 */
public final class ManagerFactory implements ManagerRetriever.Factory {
    @Override
    @NonNull
    public ImageManager create(@NonNull com.bumptech.glide.a glide, @NonNull ManagerLifecycle lifecycle, @NonNull ManagerTreeNode treeNode, @NonNull Context context) {
        return new AppImageManager(glide, lifecycle, treeNode, context);
    }
}
