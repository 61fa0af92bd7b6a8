// Stand-in for RxJava's Single.just(false) as Firebase in-app messaging's rate-limit fallback (not served).
package operators;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;

public class FallbackValue extends Single<Object> {
    @Override
    protected void subscribeActual(SingleObserver<? super Object> observer) {
        Single.just((Object) Boolean.FALSE).subscribe(observer);
    }
}
