// Stand-in for an unidentified SDK runnable (R8 lambda): hands the result code to the callback's failure.
package callbacks;

public class ErrorTask implements Runnable {
    private final util.ResultCallback callback;
    private final int code;

    public ErrorTask(Object owner, util.ResultCallback callback, int code, int kind) {
        this.callback = callback;
        this.code = code;
    }

    @Override
    public void run() {
        callback.onError(code);
    }
}
