// Stand-in for Glide's FactoryPools.EMPTY_RESETTER under the name the R8-merged code uses.
package poolutil;

public final class ResetterDefaults {
    public static final resetters.Resetter defaultResetter = instance -> {
    };

    private ResetterDefaults() {
    }
}
