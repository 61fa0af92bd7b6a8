// Stand-in for Firebase in-app messaging's RenderErrorProto proto enum (not served), with its wire numbers.
package analyticsproto;

public enum RenderErrorProto {
    UNSPECIFIED_RENDER_ERROR(0), IMAGE_FETCH_ERROR(1), IMAGE_DISPLAY_ERROR(2), IMAGE_UNSUPPORTED_FORMAT(3);

    public final int number;

    RenderErrorProto(int number) {
        this.number = number;
    }
}
