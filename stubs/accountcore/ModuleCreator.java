// Stand-in for an unidentified library type that R8 merged into app.core.AppHelper (kind 22, no caller).
package accountcore;

public interface ModuleCreator {
}
