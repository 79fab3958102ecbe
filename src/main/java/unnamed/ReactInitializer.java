/*
 * Starts the Fresco image stack: records that initialization ran, loads native code unless a
 * NativeLoader delegate already exists, installs the ImagePipelineFactory singleton from the given
 * or a default config, and creates the shared ImageCache from the application context. A repeated
 * call logs warnings but still runs every step, replacing the factory and cache instances.
 */
package unnamed;

import android.content.Context;

import com.facebook.imagepipeline.nativecode.NativeCodeInitializer;

import java.lang.reflect.InvocationTargetException;

public final class ReactInitializer {
    public static volatile boolean initialized;
    public static ImageCache instance;

    public static void initialize(Context context, ImagePipelineConfig imagePipelineConfig) {
        SharedHolder.ensureInstance();
        // The flag only drives the warning; a repeat call is not stopped here.
        if (initialized) {
            CloseUtil.warn(ReactInitializer.class, "Fresco has already been initialized! `Fresco.initialize(...)` should only be called 1 single time to avoid memory leaks!");
        } else {
            initialized = true;
        }
        CollectionUtils2.frescoInitialized = true;
        boolean z = false;
        // The delegate is read under the NativeLoader lock.
        synchronized (NativeLoader.class) {
            if (NativeLoader.delegate != null) {
                z = true;
            }
        }
        if (!z) {
            SharedHolder.ensureInstance();
            try {
                // keeps the ClassNotFoundException handler below legal
                if (false) {
                    throw (ClassNotFoundException) null;
                }
                // init is found by reflection and invoked as a static method with the caller's
                // context; each reflection failure falls back to NativeLoader.init with a
                // NativeLoadError.
                NativeCodeInitializer.class.getMethod("init", Context.class).invoke(null, new Object[]{context});
            } catch (ClassNotFoundException unused) {
                NativeLoader.init(new NativeLoadError());
            } catch (IllegalAccessException unused2) {
                NativeLoader.init(new NativeLoadError());
            } catch (InvocationTargetException unused3) {
                NativeLoader.init(new NativeLoadError());
            } catch (NoSuchMethodException unused4) {
                NativeLoader.init(new NativeLoadError());
            } finally {
                SharedHolder.ensureInstance();
            }
        }
        Context applicationContext = context.getApplicationContext();
        // A null config means a default one built from the application context.
        if (imagePipelineConfig == null) {
            synchronized (ImagePipelineFactory.class) {
                SharedHolder.ensureInstance();
                ImagePipelineConfig.Builder builder = new ImagePipelineConfig.Builder(applicationContext);
                ImagePipelineConfig imagePipelineConfig2 = new ImagePipelineConfig(builder);
                // The inner lock is the monitor already held, which Java allows, so it does not
                // block.
                synchronized (ImagePipelineFactory.class) {
                    if (ImagePipelineFactory.instance != null) {
                        CloseUtil.warn(ImagePipelineFactory.class, "ImagePipelineFactory has already been initialized! `ImagePipelineFactory.initialize(...)` should only be called once to avoid unexpected behavior.");
                    }
                    ImagePipelineFactory.instance = new ImagePipelineFactory(imagePipelineConfig2);
                }
                SharedHolder.ensureInstance();
            }
        } else {
            synchronized (ImagePipelineFactory.class) {
                if (ImagePipelineFactory.instance != null) {
                    CloseUtil.warn(ImagePipelineFactory.class, "ImagePipelineFactory has already been initialized! `ImagePipelineFactory.initialize(...)` should only be called once to avoid unexpected behavior.");
                }
                ImagePipelineFactory.instance = new ImagePipelineFactory(imagePipelineConfig);
            }
        }
        SharedHolder.ensureInstance();
        // Created after the pipeline factory, replacing any instance from an earlier call.
        ReactInitializer.instance = new ImageCache(applicationContext);
        SharedHolder.ensureInstance();
        SharedHolder.ensureInstance();
    }
}
