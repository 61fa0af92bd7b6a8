// Reaches ViewModel's package-private tag map (getTag / setTagIfAbsent), where viewModelScope keeps
// its scope, for view models outside androidx.lifecycle.
package androidx.lifecycle;

public final class ViewModelTags {
    private ViewModelTags() {
    }

    public static <T> T getTag(ViewModel viewModel, String key) {
        return viewModel.getTag(key);
    }

    public static <T> T setTagIfAbsent(ViewModel viewModel, String key, T value) {
        return viewModel.setTagIfAbsent(key, value);
    }
}
