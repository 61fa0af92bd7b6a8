// Stand-in for an unidentified SDK response (R8-merged into app.core.AppHelper.onResult): code 0 = success
// with data.
package results;

public class ResponseResult {
    public int code;
    public Object data;
}
