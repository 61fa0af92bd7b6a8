// Stand-in for Glide's GroupedLinkedMap.LinkedEntry (package-private inside Glide): one key with
// its values in a circular doubly linked list.
package cache;

import java.util.ArrayList;

public class LinkedNode {
    public final Object key;
    public ArrayList items;
    public LinkedNode prev = this;
    public LinkedNode next = this;

    public LinkedNode(Object key) {
        this.key = key;
    }
}
