// Stands in for Firebase In-App Messaging's ImpressionStorageClient write side (app.render.ModeHandler's default
// mode): the storage an impression is written to.
package app.messaging;

public class ImpressionStore {
    public final StorageClient storage;

    public ImpressionStore(StorageClient storage) {
        this.storage = storage;
    }
}
