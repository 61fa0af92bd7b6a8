// Stand-in for the AMap location SDK's privacy-check result codes (not served) under the name the shrunk
// code uses.
package app.core;

public enum ResultCode {
    SuccessCode(0, "success"),
    ShowUnknowCode(1, "the privacy policy was not reported as shown"),
    ShowNoShowCode(2, "the privacy policy was not shown"),
    InfoUnknowCode(3, "the privacy policy was not reported to name the SDK"),
    InfoNotContainCode(4, "the privacy policy does not name the SDK"),
    AgreeUnknowCode(5, "the user's agreement was not reported"),
    AgreeNotAgreeCode(6, "the user did not agree to the privacy policy"),
    InvaildUserKeyCode(7, "no API key in the manifest"),
    IllegalArgument(8, "context or SDK info missing");

    public final int code;
    public final String message;

    ResultCode(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
