package app.registry;

import defaults.Config;

import factory.Listeners;

import tasks.BootTask;

import ui.PickerDismissListener;

public abstract class BootstrapRegistry {

    public static final PickerDismissListener startupTask = Listeners.create(new BootTask(10));
    public static final PickerDismissListener secondaryTask;

    static {
        // Static initializers run in textual order, so task 10 comes before 7, 8 and 9; this
        // result is discarded.
        Listeners.create(new BootTask(7));
        secondaryTask = Listeners.create(new BootTask(8));
        // Reading the field makes sure Config is initialized.
        int level = Config.level;
        Listeners.create(new BootTask(9));
    }
}
