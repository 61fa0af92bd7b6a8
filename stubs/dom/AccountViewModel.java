// Stand-in for commonmark's org.commonmark.node.Node (org.commonmark:commonmark is not on the build
// path): the sibling link and unlink that app.util.AppUtils (mergeAdjacentText) uses.
package dom;

public abstract class AccountViewModel {
    public AccountViewModel next;
    public AccountViewModel prev;

    /** Takes this node out of its sibling chain. */
    public void remove() {
        if (prev != null) {
            prev.next = next;
        }
        if (next != null) {
            next.prev = prev;
        }
        next = null;
        prev = null;
    }
}
