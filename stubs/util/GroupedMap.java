// Stand-in for Glide's GroupedLinkedMap (package-private in Glide) under the name the R8-merged code uses
// (app.core.AppHelper kind 7): values grouped by key; get takes a value of the key and makes the group
// most recent, put adds one to the least recent end, removeLast takes from the least recent group.
package util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

public class GroupedMap {
    private final Map<Object, ArrayList<Object>> groups = new HashMap<>();
    private final LinkedList<Object> order = new LinkedList<>();

    public GroupedMap(int unusedKind, Object unused) {
    }

    public Object get(Object key) {
        ArrayList<Object> values = groups.get(key);
        if (values == null) {
            values = new ArrayList<>();
            groups.put(key, values);
            order.addFirst(key);
        } else {
            order.addFirst(order.remove(order.indexOf(key)));
            offer(key);
        }
        return values.isEmpty() ? null : values.remove(values.size() - 1);
    }

    public void put(Object key, Object value) {
        ArrayList<Object> values = groups.get(key);
        if (values == null) {
            values = new ArrayList<>();
            groups.put(key, values);
            order.addLast(key);
        } else {
            order.addLast(order.remove(order.indexOf(key)));
            offer(key);
        }
        values.add(value);
    }

    public Object removeLast() {
        for (int i = order.size() - 1; i >= 0; i--) {
            Object key = order.get(i);
            ArrayList<Object> values = groups.get(key);
            if (!values.isEmpty()) {
                return values.remove(values.size() - 1);
            }
            order.remove(i);
            groups.remove(key);
            offer(key);
        }
        return null;
    }

    private static void offer(Object key) {
        if (key instanceof bitmappool.Reusable) {
            ((bitmappool.Reusable) key).offer();
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("GroupedLinkedMap( ");
        for (Object key : order) {
            sb.append('{').append(key).append(':').append(groups.get(key).size()).append("}, ");
        }
        return sb.append(" )").toString();
    }
}
