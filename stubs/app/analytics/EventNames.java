// Stands in for Play-services measurement's event-name table (AppMeasurement.Event, not served): sourceNames are the
// public event names, targetNames the short internal names logged for them, pair by pair (as
// app.components.KeywordCollector maps a listener's event names through MeasurementUtils.mapName).
package app.analytics;

public final class EventNames {
    public static final String[] sourceNames = {
            "ad_activeview", "ad_click", "ad_exposure", "ad_impression", "ad_query", "ad_reward", "adunit_exposure",
            "app_clear_data", "app_exception", "app_remove", "first_open", "first_visit", "in_app_purchase",
            "notification_dismiss", "notification_foreground", "notification_open", "notification_receive",
            "os_update", "screen_view", "session_start", "user_engagement"};
    public static final String[] targetNames = {
            "_aa", "_ac", "_xa", "_ai", "_aq", "_ar", "_xu",
            "_cd", "_ae", "_ui", "_f", "_v", "_iap",
            "_nd", "_nf", "_no", "_nr",
            "_ou", "_vs", "_s", "_e"};

    private EventNames() {
    }
}
