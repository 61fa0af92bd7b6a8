// Stands in for kotlinx-coroutines' SupervisorJobImpl (private): a job whose children fail alone.
package core;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobImpl;

public class SupervisingJob extends JobImpl {
    public SupervisingJob(Job parent) {
        super(parent);
    }

    @Override
    public boolean childCancelled(Throwable cause) {
        return false;
    }
}
