// Stand-in for RxJava 3's SingleObserver under the name the day list's callback implements.
package observer;

import subscription.Subscription;

public interface ResultObserver {
    void onSubscribe(Subscription subscription);

    void onSuccess(Object result);

    void onError(Throwable error);
}
