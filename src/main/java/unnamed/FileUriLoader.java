package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.File;

public final class FileUriLoader extends UriSchemeLoader {
    @Override
    @NonNull
    public final SourceFetcher buildFetcher(@NonNull Context context, @NonNull String str, LoadOptions options) {
        // A string without the prefix is taken as a plain path.
        if (isFileUri(str)) {
            str = str.substring(7);
        }
        return new FileSourceFetcher(new File(str));
    }

    @Override
    @NonNull
    public final String stripScheme(@NonNull String str) {
        return isFileUri(str) ? str.substring(7) : str;
    }

    @Override
    public final boolean isFileUri(@NonNull String str) {
        // A null or empty string is never a file URI.
        if (TextUtils.isEmpty(str) || !str.startsWith("file://")) {
            return false;
        }
        return true;
    }
}
