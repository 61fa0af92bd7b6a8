// Stands in for androidx.core InputContentInfoCompat as R8 flattened it (holder = its mImpl, an
// input.InputContentHolder).
package content;

public class DialogBuilder {
    public final Object holder;

    public DialogBuilder(Object holder) {
        this.holder = holder;
    }
}
