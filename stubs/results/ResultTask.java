// Stand-in for an unidentified SDK runnable (R8 lambda): hands the data to the callback's success.
package results;

public class ResultTask implements Runnable {
    private final util.ResultCallback callback;
    private final Object data;

    public ResultTask(int kind, Object owner, util.ResultCallback callback, Object data) {
        this.callback = callback;
        this.data = data;
    }

    @Override
    public void run() {
        callback.onSuccess(data);
    }
}
