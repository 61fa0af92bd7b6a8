package support;

import android.view.View;

/** What a NameDialog shows as its content: a view, or a layout to inflate (viewLayoutResId, 0 = none). */
public final class DialogParams {
    public View view;
    public int viewLayoutResId;
    public boolean viewSpacingSpecified;
}
