// Stand-in for an unidentified library's callback that lets go of a held task
// (app.holder.ConfigStore implements it with cancel2).
package release;

public interface ResourceReleaser {
    void cancel2();
}
