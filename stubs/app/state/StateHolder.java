// Stands in for an unidentified library's state object that app.render.ModeHandler's default constructor creates.
package app.state;

public class StateHolder {
}
