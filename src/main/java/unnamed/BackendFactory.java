/*
 * Builds a new TransportBackend on every get call from a context, a TimeSource and a
 * SchedulerConfig, each pulled from its own provider at that moment. The constructor stores the
 * first two providers and the config module as given, while the fourth provider is always the
 * shared ProviderFactory singleton, whatever the caller passes.
 */
package unnamed;

import android.content.Context;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;

import javax.inject.Provider;

public final class BackendFactory implements Factory {
    public final Provider<Context> contextProvider;
    public final Provider<TimeSource> clockProvider;
    public final Provider<SchedulerConfig> configProvider;
    public final Provider<ServiceConfig> uptimeProvider;

    public BackendFactory(Provider contextProvider, Provider clockProvider, ConfigModule configModule) {
        ProviderFactory providerFactory = ProviderFactory.SingletonHolder.INSTANCE;
        this.contextProvider = contextProvider;
        this.clockProvider = clockProvider;
        this.configProvider = configModule;
        this.uptimeProvider = providerFactory;
    }

    @Override
    public final Object get() {
        Context context = this.contextProvider.get();
        TimeSource timeSource = this.clockProvider.get();
        SchedulerConfig config = this.configProvider.get();
        this.uptimeProvider.get();
        return new TransportBackend(context, timeSource, config);
    }
}
