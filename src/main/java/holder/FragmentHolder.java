package holder;

import androidx.fragment.app.Fragment;

/** Holds the screen whose picker buttons a PickerClickListener serves. */
public class FragmentHolder {
    public final Fragment fragment;

    public FragmentHolder(Fragment fragment) {
        this.fragment = fragment;
    }
}
