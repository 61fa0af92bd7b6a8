package app.ui.home;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list adapter of the home (calculator) page whose rows take a long press (LongClickHandler kind
 * 3): its dispatcher holds the MainActivity that handles the press. No screen builds one yet.
 */
public abstract class HomeAdapter extends RecyclerView.Adapter {
    public Object dispatcher;
}
