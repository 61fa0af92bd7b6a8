// Stand-in for Firebase in-app messaging's "not rate limited" filter (not served).
package inappmessaging;

import io.reactivex.rxjava3.functions.Predicate;

public final class ResultPredicate implements Predicate<Object> {
    public static final ResultPredicate instance = new ResultPredicate();

    @Override
    public boolean test(Object limited) {
        return !Boolean.TRUE.equals(limited);
    }
}
