package listeners;

/** A picker callback that carries only the position of the page that opened the picker. */
public interface PositionListener {
}
