// Stand-in for Glide's AttributeStrategy.KeyPool (package-private in Glide): keeps up to 20 spare
// SizeKeys for reuse.
package bitmappool;

import java.util.ArrayDeque;
import java.util.Queue;

public class KeyRecycler {
    private static final int MAX_SIZE = 20;
    public final Queue<Reusable> queue = new ArrayDeque<>(MAX_SIZE);

    public KeyRecycler(int unused) {
    }

    public Object create() {
        return new SizeKey(this);
    }

    public void offer(Reusable key) {
        if (queue.size() < MAX_SIZE) {
            queue.offer(key);
        }
    }
}
