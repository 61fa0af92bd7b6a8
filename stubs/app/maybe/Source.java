// Stands in for RxJava's Maybe as R8 inlined Firebase In-App Messaging's campaign-fetch chain into
// app.render.ModeHandler (mode 5): the base of the operator pieces below. Each piece builds the real RxJava 3 Maybe
// operator from the sources and steps it was given (kept in its fields, upstream first) and is itself that Maybe:
// subscribing to a piece subscribes to the Maybe it holds. The static helpers turn the chain's step objects
// (app.functions.Callback, app.mapping.Mapper, RxJava's own functional types, Callables) into RxJava's types.
package app.maybe;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeObserver;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Predicate;
import java.util.Objects;
import java.util.concurrent.Callable;

public abstract class Source extends Maybe<Object> {
    public final Object upstream;
    /** The real RxJava Maybe this piece built. */
    public Maybe<Object> maybe;

    protected Source(Object upstream) {
        this.upstream = upstream;
    }

    @Override
    protected void subscribeActual(MaybeObserver<? super Object> observer) {
        maybe.subscribe(observer);
    }

    /** The Maybe of a chain source: a piece of this chain or any RxJava MaybeSource. */
    @SuppressWarnings("unchecked")
    static Maybe<Object> maybeOf(Object source) {
        Objects.requireNonNull(source, "source is null");
        if (source instanceof Maybe) {
            return (Maybe<Object>) source;
        }
        return Maybe.wrap((MaybeSource<Object>) source);
    }

    /** A value/error step (doOnSuccess / doOnError): the chain's Callback, an RxJava Consumer, or an Observer. */
    @SuppressWarnings("unchecked")
    static <T> Consumer<T> consumer(Object step) {
        Objects.requireNonNull(step, "consumer is null");
        if (step instanceof Consumer) {
            return (Consumer<T>) step;
        }
        if (step instanceof app.functions.Callback) {
            app.functions.Callback callback = (app.functions.Callback) step;
            return callback::accept;
        }
        if (step instanceof io.reactivex.rxjava3.core.Observer) {
            io.reactivex.rxjava3.core.Observer<Object> observer = (io.reactivex.rxjava3.core.Observer<Object>) step;
            return observer::onNext;
        }
        return value -> {
            throw new UnsupportedOperationException(step.getClass().getName() + " has no consumer step");
        };
    }

    /** A step giving the next source from a value (flatMap / onErrorResumeNext). A Callable ignores the value. */
    @SuppressWarnings("unchecked")
    static <T> Function<T, Maybe<Object>> mapper(Object step) {
        Objects.requireNonNull(step, "mapper is null");
        if (step instanceof Function) {
            Function<Object, Object> function = (Function<Object, Object>) step;
            return value -> maybeOf(function.apply(value));
        }
        if (step instanceof app.mapping.Mapper) {
            app.mapping.Mapper mapper = (app.mapping.Mapper) step;
            return value -> maybeOf(mapper.fetch(value));
        }
        if (step instanceof Callable) {
            Callable<Object> callable = (Callable<Object>) step;
            return value -> maybeOf(callable.call());
        }
        return value -> {
            throw new UnsupportedOperationException(step.getClass().getName() + " has no mapping step");
        };
    }

    /** A filter step: an RxJava Predicate or a java.util.function.Predicate. */
    @SuppressWarnings("unchecked")
    static Predicate<Object> predicate(Object step) {
        Objects.requireNonNull(step, "predicate is null");
        if (step instanceof Predicate) {
            return (Predicate<Object>) step;
        }
        if (step instanceof java.util.function.Predicate) {
            return ((java.util.function.Predicate<Object>) step)::test;
        }
        return value -> {
            throw new UnsupportedOperationException(step.getClass().getName() + " has no filter step");
        };
    }
}
