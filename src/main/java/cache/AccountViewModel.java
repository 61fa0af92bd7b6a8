package cache;

/** The cache handle LocationActivity keeps: the built LocalCache. */
public final class AccountViewModel {
    public final LocalCache localCache;

    public AccountViewModel(CacheBuilder builder) {
        this.localCache = new LocalCache(builder);
    }
}
