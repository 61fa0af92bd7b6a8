// Stand-in for an unidentified SDK result callback the R8-merged code names (app.core.AppHelper.onResult):
// success with the data, or failure with the result code.
package util;

public interface ResultCallback {
    void onSuccess(Object data);

    void onError(int code);
}
