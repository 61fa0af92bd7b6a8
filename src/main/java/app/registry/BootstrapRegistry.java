package app.registry;

import io.reactivex.rxjava3.core.Scheduler;

import io.reactivex.rxjava3.schedulers.Schedulers;

public abstract class BootstrapRegistry {

    public static final Scheduler startupTask = Schedulers.single();
    public static final Scheduler secondaryTask;

    static {
        // Static initializers run in textual order, so the single scheduler comes before the
        // computation, io and new-thread ones; this result is discarded.
        Schedulers.computation();
        secondaryTask = Schedulers.io();
        // Reading the trampoline scheduler makes sure it is initialized.
        Scheduler level = Schedulers.trampoline();
        Schedulers.newThread();
    }
}
