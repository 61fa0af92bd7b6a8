package toggle;

/** A key-sound on/off state behind a toggle button (ClickDispatcher's default kind flips it). */
public class SoundToggleView {
    public boolean soundEnabled;
}
