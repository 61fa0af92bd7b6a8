/*
 * Feeds the suggestion screen's pager two pages, each built new on request: the feedback form at
 * position 0 and the function-request form at any other position.
 */
package adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.example.simplecalculate.ui.feedback.FeedbackFragment;
import com.example.simplecalculate.ui.feedback.FuncRequestFragment;

/** Pages of the suggestion screen (kind 5): 0 the feedback form, 1 the function-request form. */
public class PagerFragmentAdapter extends FragmentStateAdapter {
    public final int kind;

    public PagerFragmentAdapter(FragmentManager fragmentManager, Lifecycle lifecycle, int kind) {
        super(fragmentManager, lifecycle);
        this.kind = kind;
    }

    @Override
    public Fragment createFragment(int position) {
        return position == 0 ? new FeedbackFragment() : new FuncRequestFragment();
    }

    @Override
    public int getItemCount() {
        // Fixed at two, so createFragment is only asked for positions 0 and 1, and its second
        // branch is always the request form.
        return 2;
    }
}
