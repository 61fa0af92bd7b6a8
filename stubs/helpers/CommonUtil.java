// Stand-in for the AMap location SDK's privacy-state names (not served) under the name the shrunk code
// uses: the text reported for each state (1 unknown, 2 no, 3 yes).
package helpers;

public final class CommonUtil {
    private CommonUtil() {
    }

    public static String showStateName(int state) {
        return name(state, "NotShow", "DidShow");
    }

    public static String infoStateName(int state) {
        return name(state, "NotContain", "DidContain");
    }

    public static String agreeStateName(int state) {
        return name(state, "NotAgree", "DidAgree");
    }

    /** An R8 leftover check cast of a library listener; the stand-in accepts any object. */
    public static void checkCast(Object o) {
    }

    private static String name(int state, String no, String yes) {
        return state == 3 ? yes : state == 2 ? no : "Unknow";
    }
}
