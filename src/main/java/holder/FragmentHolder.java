package holder;

import androidx.fragment.app.Fragment;

/** Holds the fragment a picker's custom buttons act on. */
public class FragmentHolder {
    public final Fragment fragment;

    public FragmentHolder(Fragment fragment) {
        this.fragment = fragment;
    }
}
