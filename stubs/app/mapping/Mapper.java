// Stands in for RxJava's Function as app.render.ModeHandler implements it: fetch = apply.
package app.mapping;

public interface Mapper {
    Object fetch(Object value);
}
