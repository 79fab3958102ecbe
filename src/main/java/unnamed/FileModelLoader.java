/*
 * Glide model loader that turns a File into an open resource of a chosen type, with opening and
 * closing delegated to a FileOpener strategy. A factory builds the loader, the loader builds one
 * fetcher per request, and the fetcher opens the file in loadData and closes it in cleanup. Two
 * ready-made factories exist: one yields read-only ParcelFileDescriptors, the other
 * FileInputStreams.
 */
package unnamed;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;

import android.os.ParcelFileDescriptor;
import android.util.Log;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public final class FileModelLoader<Data> implements ModelLoader<File, Data> {
    public final FileOpener<Data> opener;

    public FileModelLoader(FileOpener<Data> opener) {
        this.opener = opener;
    }

    @Override // unnamed.ModelLoader
    @NonNull
    public final ModelLoader.LoadData<Data> buildLoadData(@NonNull File file, int i, int i2, @NonNull Options options) {
        // The cache key depends on the File alone; the requested width, height and options affect
        // neither the key nor the load.
        return new ModelLoader.LoadData<>(new ObjectKey(file), new FileFetcher(file, this.opener));
    }

    @Override // unnamed.ModelLoader
    public final boolean handles(@NonNull File file) {
        // Every File is accepted; a missing or unopenable file only shows up later as a load
        // failure.
        return true;
    }

    /**
     * Strategy for one data type: open must return a resource that close can release, and
     * getDataClass names that type for Glide.
     */
    public interface FileOpener<Data> {
        void close(Data data) throws IOException;

        Class<Data> getDataClass();

        Data open(File file) throws FileNotFoundException;
    }

    public static final class FileFetcher<Data> implements DataFetcher<Data> {
        /**
         * Set by loadData and kept for cleanup; it stays null if opening failed.
         */
        public Data data;
        public final File file;
        public final FileOpener<Data> opener;

        /**
         * There is nothing to interrupt, since loadData opens the file synchronously on the
         * calling thread.
         */
        @Override // unnamed.DataFetcher
        public final void cancel() {
        }

        public FileFetcher(File file2, FileOpener<Data> opener) {
            this.file = file2;
            this.opener = opener;
        }

        @Override // unnamed.DataFetcher
        @NonNull
        public final Class<Data> getDataClass() {
            return this.opener.getDataClass();
        }

        /**
         * Closes the opened resource if there is one and ignores close errors; data is not
         * cleared, so a second cleanup call would close the same object again.
         */
        @Override // unnamed.DataFetcher
        public final void cleanup() {
            Data data2 = this.data;
            if (data2 != null) {
                try {
                    this.opener.close(data2);
                } catch (IOException unused) {
                }
            }
        }

        @Override // unnamed.DataFetcher
        @NonNull
        public final DataSource getDataSource() {
            return DataSource.LOCAL;
        }

        @Override // unnamed.DataFetcher
        public final void loadData(@NonNull Priority priority, @NonNull DataFetcher.DataCallback<? super Data> callback) {
            try {
                Data open = this.opener.open(this.file);
                // The resource is stored before the callback so that cleanup can close it whatever
                // the consumer does with it.
                this.data = open;
                callback.onDataReady(open);
            } catch (FileNotFoundException e) {
                // Level 3 is Log.DEBUG, so the failure is logged only when debug logging is
                // enabled for the FileLoader tag; the callback is told either way.
                if (Log.isLoggable("FileLoader", 3)) {
                    Log.d("FileLoader", "Failed to open file", e);
                }
                callback.onLoadFailed(e);
            }
        }
    }

    /**
     * Each build call creates a new loader that shares this factory's single opener; teardown has
     * nothing to release.
     */
    public static class FileLoaderFactory<Data> implements ModelLoaderFactory<File, Data> {
        public final FileOpener<Data> opener;

        public FileLoaderFactory(FileOpener<Data> opener) {
            this.opener = opener;
        }

        @Override // unnamed.ModelLoaderFactory
        @NonNull
        public final ModelLoader<File, Data> build(@NonNull MultiModelLoaderFactory multiFactory) {
            return new FileModelLoader(this.opener);
        }

        @Override // unnamed.ModelLoaderFactory
        public final void teardown() {
        }
    }

    public static final class FileDescriptorFactory extends FileLoaderFactory<ParcelFileDescriptor> {
        public FileDescriptorFactory() {
            super(new FileOpener<ParcelFileDescriptor>() {
                @Override // unnamed.FileModelLoader.FileOpener
                public Class<ParcelFileDescriptor> getDataClass() {
                    return ParcelFileDescriptor.class;
                }

                @Override // unnamed.FileModelLoader.FileOpener
                public ParcelFileDescriptor open(File file) throws FileNotFoundException {
                    return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
                }

                @Override // unnamed.FileModelLoader.FileOpener
                public void close(ParcelFileDescriptor parcelFileDescriptor) throws IOException {
                    parcelFileDescriptor.close();
                }
            });
        }
    }

    public static final class StreamFactory extends FileLoaderFactory<InputStream> {
        public StreamFactory() {
            super(new FileOpener<InputStream>() {
                @Override // unnamed.FileModelLoader.FileOpener
                public Class<InputStream> getDataClass() {
                    return InputStream.class;
                }

                @Override // unnamed.FileModelLoader.FileOpener
                public InputStream open(File file) throws FileNotFoundException {
                    return new FileInputStream(file);
                }

                @Override // unnamed.FileModelLoader.FileOpener
                public void close(InputStream inputStream) throws IOException {
                    inputStream.close();
                }
            });
        }
    }
}
