// Stands in for the message stream's impressions-to-fetch step (app.render.ModeHandler mode 5): maps the stored
// impressions to the fetch request of its stream.
package app.messaging;

public class ImpressionMapper {
    public final MessageStream stream;

    public ImpressionMapper(MessageStream stream) {
        this.stream = stream;
    }
}
