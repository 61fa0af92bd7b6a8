// Stand-in for Glide's DiskCacheWriteLocker.WriteLockPool (package-private in Glide): keeps up to
// maxSize spare write locks.
package locks;

import java.util.ArrayDeque;

import diskcache.WriteLock;

public class LockPool {
    private final ArrayDeque<WriteLock> pool = new ArrayDeque<>();
    private final int maxSize;

    public LockPool(int maxSize) {
        this.maxSize = maxSize;
    }

    public WriteLock obtain() {
        WriteLock lock;
        synchronized (pool) {
            lock = pool.poll();
        }
        return lock != null ? lock : new WriteLock();
    }

    public void offer(WriteLock lock) {
        synchronized (pool) {
            if (pool.size() < maxSize) {
                pool.offer(lock);
            }
        }
    }
}
