/*
 * Builds the upload components on the worker thread and hangs each one on the shared coordinator.
 * Each component is constructed, initialized and only then assigned, in a fixed order: store,
 * preferences, network, queue, processor, then validator. The context user gets the app context
 * between the store and the preferences. Once every component is in place, it compares the count
 * of components that reported in with the expected count and only logs a mismatch. It then marks
 * the coordinator ready, prepares the store, records a first-open time if none exists, and calls
 * finishSetup last.
 */
package unnamed;

public final class ComponentSetupTask implements Runnable {
    public final UploadCoordinator coordinator;

    public ComponentSetupTask(UploadCoordinator coordinator, UploadConfig config) {
        this.coordinator = coordinator;
    }

    @Override
    public final void run() {
        UploadCoordinator coordinator = this.coordinator;
        coordinator.scheduler().checkOnWorkerThread();
        coordinator.helper = new UploadHelper(coordinator);
        UploadStore store = new UploadStore(coordinator);
        store.initialize();
        coordinator.store = store;
        ContextUser contextUser = coordinator.contextUser();
        AppContext appContext = coordinator.appContext;
        // The app context must already be set on the coordinator before this task runs.
        Preconditions.checkNotNull(appContext);
        contextUser.appContext = appContext;
        UploadPreferences preferences = new UploadPreferences(coordinator);
        preferences.initialize();
        coordinator.preferences = preferences;
        NetworkComponent network = new NetworkComponent(coordinator);
        network.initialize();
        coordinator.network = network;
        QueueComponent queue = new QueueComponent(coordinator);
        queue.initialize();
        coordinator.queue = queue;
        ProcessingComponent processor = new ProcessingComponent(coordinator);
        processor.initialize();
        coordinator.processor = processor;
        coordinator.validator = new UploadValidator(coordinator);
        // Every component reports itself; a mismatch means one failed to start.
        if (coordinator.initializedCount != coordinator.componentCount) {
            UploadLogger logger = coordinator.logger();
            Integer initialized = Integer.valueOf(coordinator.initializedCount);
            Integer expected = Integer.valueOf(coordinator.componentCount);
            logger.error.log(initialized, "Not all upload components initialized", expected);
        }
        // The ready flag is set before the store is prepared and before finishSetup, so it does
        // not guarantee those steps have finished.
        coordinator.ready = true;
        coordinator.scheduler().checkOnWorkerThread();
        UploadStore readyStore = coordinator.store;
        UploadCoordinator.checkInitialized(readyStore);
        readyStore.prepare();
        // A stored value of 0 means no first-open time has been recorded, so the current
        // wall-clock time in milliseconds is written only on the first run.
        if (coordinator.preferences.firstOpenTime.get() == 0) {
            LongPreference firstOpenTime = coordinator.preferences.firstOpenTime;
            ((ConfigHolder) coordinator.clock()).getClass();
            firstOpenTime.set(System.currentTimeMillis());
        }
        coordinator.finishSetup();
    }
}
