// Stand-in for an unidentified library's flag holder: only named by one app.holder.ConfigStore
// constructor, which keeps nothing of it.
package flags;

public class FlagHolder {
}
