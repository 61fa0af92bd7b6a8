/*
 * Runs one deferred action chosen by an integer code, casting the shared target to the type that
 * code expects. Codes 0, 2 and 3 forward to a callback on the target. Code 1 stores a new default
 * data-collection flag on the measurement core, logs when it was already set or differs from the
 * live status, then either records an app launch or queues a fresh state snapshot on the remote
 * service. Any other code, including the 4 set by the cache-entry constructor, treats the target
 * as a cache entry and, when value is false, clears its pending work and resubmits its load job.
 */
package app.measurement;

import app.loader.CacheEntry;

public final class ActionRunnable implements Runnable {
    /**
     * Picks the branch in run; target must be of the type that branch casts to, or run throws
     * ClassCastException.
     */
    public final int action;

    public final Object target;

    /**
     * Argument handed to the callbacks of codes 1 to 3; on the cache-entry path only false has an
     * effect.
     */
    public boolean value;

    /**
     * Leaves value at its default false, so running this instance always takes the cache-reset
     * path.
     */
    public ActionRunnable(CacheEntry entry) {
        this.action = 4;
        this.target = entry;
    }

    public ActionRunnable(int action, Object target, boolean value) {
        this.action = action;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        int action = this.action;
        Object target = this.target;
        switch (action) {
            case 0:
                ((PendingAction) target).owner.perform();
                return;

            case 1:
                SummaryListener listener = (SummaryListener) target;
                // Read before the default is replaced so a change in status caused by the new
                // default can be detected below.
                boolean wasEnabled = ((MeasurementCore)listener.core).isEnabled();
                MeasurementCore core = (MeasurementCore) listener.core;
                // A null stored default counts as false, so setting false over a null default logs
                // "already set".
                boolean enabled = core.defaultCollectionEnabled != null && core.defaultCollectionEnabled.booleanValue();
                ((MeasurementCore)listener.core).defaultCollectionEnabled = Boolean.valueOf(this.value);
                if (enabled == value) {
                    Logger logger = ((MeasurementCore) listener.core).logger;
                    MeasurementCore.checkComponent(logger);
                    logger.verboseLog.logValue(Boolean.valueOf(value), "Default data collection state already set to");
                }
                // Skipped only when the status changed and now matches the stored default
                boolean statusDiffers = true;
                if (((MeasurementCore) listener.core).isEnabled() != wasEnabled) {
                    boolean e = ((MeasurementCore) listener.core).isEnabled();
                    core = (MeasurementCore) listener.core;
                    if (e == (core.defaultCollectionEnabled != null && core.defaultCollectionEnabled.booleanValue())) {
                        statusDiffers = false;
                    }
                }
                if (statusDiffers) {
                    Logger logger = ((MeasurementCore) listener.core).logger;
                    MeasurementCore.checkComponent(logger);
                    logger.warningLog.logValues(Boolean.valueOf(value), Boolean.valueOf(wasEnabled), "Default data collection is different than actual status");
                }
                Config config = listener.getConfig();
                AppMetadata metadata = listener.getAppMetadata();
                metadata.ensureInitialized();
                if (config.isFlagEnabled(metadata.appId, ConfigFlags.updateEnabledOnChange))
                    ((MeasurementCore)listener.core).updateEnabled(false);
                Config launchConfig = listener.getConfig();
                metadata = listener.getAppMetadata();
                metadata.ensureInitialized();
                String appId = metadata.appId;
                // A launch is recorded only when the flag is set for this app, measurement is now
                // enabled and the listener reports a first enable; every other case sends a
                // snapshot to the service instead.
                if (launchConfig.isFlagEnabled(appId, ConfigFlags.recordLaunchOnFirstEnable) &&
                        ((MeasurementCore)listener.core).isEnabled() &&
                        listener.firstEnable) {
                    listener.getLogger().debugLog.log("Recording app launch after enabling measurement for the first time (FE)");
                    listener.recordAppLaunch();
                } else {
                    listener.getLogger().debugLog.log("Updating Scion state (FE)");
                    RemoteService service = listener.getRemoteService();
                    service.checkThread();
                    service.ensureInitialized();
                    // The service is checked for its thread and initialization before the snapshot
                    // is built and queued with code 1.
                    AppSnapshot snapshot = service.createSnapshot(true);
                    service.enqueue(new ServiceTask(service, snapshot, 1));
                }
                return;

            case 2:
                ((app.loader.EnableSwitch) target).handler.onEnabledChanged(value);
                return;

            case 3:
                app.loader.StateRelay relay = (app.loader.StateRelay) target;
                relay.receiver.onStateChanged(value);
                return;
        }
        // A true value does nothing on this path.
        if (!value) {
            CacheEntry entry = (CacheEntry) target;
            entry.pendingRequest = null;
            entry.pendingCallback = null;
            app.tasks.Job job = entry.job;
            if (job != null) {
                app.loader.LoadJob loadJob = (app.loader.LoadJob) job;
                synchronized (loadJob) {
                    com.bumptech.glide.c_2.G(
                            "not started",
                            loadJob.startHandle != null);
                    // The job's lock is held while its queued and cancelled flags are read and the
                    // task is handed to the executor, so a job already queued or cancelled is not
                    // submitted again.
                    if (!loadJob.queued && !loadJob.cancelled) {
                        loadJob.executor.execute(loadJob.task);
                    }
                }
            }
        }
    }
}
