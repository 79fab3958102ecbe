/*
 * Factory that builds a new ServiceClient on each get from a context provider given to the
 * constructor and two fixed singleton config providers.
 */
package unnamed;

import android.content.Context;

import javax.inject.Provider;

public final class ServiceProvider2 implements Factory {
    public final Provider<Context> contextProvider;
    public final Provider<ServiceConfig> serviceConfigProvider;
    public final Provider<ServiceConfig> serviceConfigProvider2;

    public ServiceProvider2(ContextSource contextSource) {
        ServiceConfigProvider serviceConfigProvider = ServiceConfigProvider.SingletonHolder.INSTANCE;
        ProviderFactory providerFactory = ProviderFactory.SingletonHolder.INSTANCE;
        this.contextProvider = contextSource;
        this.serviceConfigProvider = serviceConfigProvider;
        this.serviceConfigProvider2 = providerFactory;
    }

    @Override
    public final Object get() {
        // All three providers are queried on every call; ProviderFactory yields a new
        // DefaultServiceConfig each time.
        return new ServiceClient(this.contextProvider.get(), this.serviceConfigProvider.get(), this.serviceConfigProvider2.get());
    }
}
