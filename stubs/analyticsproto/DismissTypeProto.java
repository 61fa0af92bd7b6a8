// Stand-in for Firebase in-app messaging's DismissTypeProto proto enum (not served), with its wire numbers.
package analyticsproto;

public enum DismissTypeProto {
    UNKNOWN_DISMISS_TYPE(0), AUTO(1), CLICK(2), SWIPE(3);

    public final int number;

    DismissTypeProto(int number) {
        this.number = number;
    }
}
