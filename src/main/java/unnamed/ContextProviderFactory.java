/*
 * Provider that builds a ComponentFactoryResult from a fixed context plus the key and
 * ComponentSettings of a component container.
 */
package unnamed;

import android.content.Context;

public final class ContextProviderFactory implements ComponentProvider2 {
    public final ComponentContainer settings;
    public final Context context;

    public ContextProviderFactory(ComponentContainer componentContainer, Context context) {
        this.settings = componentContainer;
        this.context = context;
    }

    @Override
    public final Object get() {
        // The key and settings are read anew on each get, and every call returns a new result.
        ComponentContainer componentContainer = this.settings;
        String key = componentContainer.getKey();
        ComponentSettings componentSettings = componentContainer.components.get(ComponentSettings.class);
        return new ComponentFactoryResult(this.context, key, componentSettings);
    }
}
