// Stands in for an unidentified androidx.fragment internal printed as "{fragment=...}" by kind 17 of
// resultcontract.ActionDispatcher.
package fragments;

public class FragmentHolder {
    public Object fragment;

    @Override
    public String toString() {
        return String.valueOf(fragment);
    }
}
