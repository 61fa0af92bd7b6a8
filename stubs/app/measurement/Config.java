// Stands in for Play-services measurement's config (not served): isFlagEnabled gives a flag's value for an app, its
// default since the stand-in fetches no server config.
package app.measurement;

public class Config {
    public boolean isFlagEnabled(String appId, ConfigFlags.Flag flag) {
        return flag.defaultValue;
    }
}
