// Stands in for kotlinx-coroutines' SupervisorJobImpl (private) as R8 renamed it for the favourites
// list: a job whose children fail alone.
package coroutines;

import kotlinx.coroutines.Job;

public class RootJob extends core.SupervisingJob {
    public RootJob(Job parent) {
        super(parent);
    }
}
