// Stands in for Firebase In-App Messaging's ImpressionStorageClient read side (app.render.ModeHandler mode 5): load()
// gives the stored impressions as a source.
package app.messaging;

public class ImpressionSource {
    public final StorageClient storage;

    public ImpressionSource(StorageClient storage) {
        this.storage = storage;
    }

    public app.maybe.PeekSource load() {
        app.maybe.FromCallable read = new app.maybe.FromCallable(
                (java.util.concurrent.Callable<Object>) () -> storage.files.get("fiam_impressions_store_file"));
        return new app.maybe.PeekSource(read, app.functions.Helpers.NO_OP, app.functions.Helpers.NO_OP);
    }
}
