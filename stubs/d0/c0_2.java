// Stands in for androidx.paging's LoadType under the name the merged paging hint holder (TypedDelegate kind 6) uses.
package d0;

public enum c0_2 {
    REFRESH, PREPEND, APPEND
}
