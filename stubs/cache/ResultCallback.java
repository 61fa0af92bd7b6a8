// Stand-in for an unidentified Glide cache callback (only imported by app.holder.ConfigStore).
package cache;

public interface ResultCallback {
}
