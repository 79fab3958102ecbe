package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.mikaelzero.mojito.view.sketch.core.uri.GetDataSourceException;

public final class AssetDataSourceFactory extends UriDataSourceModel {
    @Override
    public final boolean isAssetUri(@NonNull String uri) {
        // TextUtils.isEmpty covers both null and "", so neither counts as an asset URI.
        return !TextUtils.isEmpty(uri) && uri.startsWith("asset://");
    }

    @Override
    @NonNull
    public final ImageDataSource createDataSource(@NonNull Context context, @NonNull String uri, @Nullable UriRequestOptions httpOptions) throws GetDataSourceException {
        boolean isAssetUri = isAssetUri(uri);
        String path = uri;
        if (isAssetUri) {
            path = uri.substring(8);
        }
        return new AssetImageDataSource(context, path);
    }
}
