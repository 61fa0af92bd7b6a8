// Stands in for Play-services measurement's feature flags (not served): each flag has a name and the default it
// takes when no server config overrides it (the stand-in has none), as app.measurement.ActionRunnable and
// app.tasks.TaskRunnable (kind 10: whether referrer campaign events are renamed "_cmpx") read them.
package app.measurement;

public final class ConfigFlags {
    public static final class Flag {
        public final String name;
        public final boolean defaultValue;

        Flag(String name, boolean defaultValue) {
            this.name = name;
            this.defaultValue = defaultValue;
        }
    }

    public static final Flag updateEnabledOnChange = new Flag("measurement.update_enabled_on_change", true);
    public static final Flag recordLaunchOnFirstEnable = new Flag("measurement.record_launch_on_first_enable", true);
    public static final Flag FILTER_CAMPAIGN_EVENTS = new Flag("measurement.service.referrer.filter_campaign_events", false);

    private ConfigFlags() {
    }
}
