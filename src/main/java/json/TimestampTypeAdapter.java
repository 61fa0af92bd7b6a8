/*
 * Gson adapter that writes a Timestamp as text with second precision and parses it back; JSON null
 * maps to null both ways. Fractions of a second are dropped on write, so a value read back can be
 * earlier than the one written by less than a second.
 */
package json;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/** Writes a java.sql.Timestamp as "yyyy-MM-dd HH:mm:ss" and reads it back. */
public final class TimestampTypeAdapter extends TypeAdapter<Timestamp> {
    /**
     * Used with Locale.US so the digits stay ASCII whatever the device locale; a new formatter is
     * made per call because SimpleDateFormat is not thread-safe.
     */
    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

    @Override
    public void write(JsonWriter out, Timestamp value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            out.value(new SimpleDateFormat(PATTERN, Locale.US).format(value));
        }
    }

    @Override
    public Timestamp read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        String text = in.nextString();
        try {
            return new Timestamp(new SimpleDateFormat(PATTERN, Locale.US).parse(text).getTime());
        } catch (ParseException e) {
            // Wrapped as IOException so Gson reports a malformed value as a read failure, with the
            // bad text in the message.
            throw new IOException("Bad timestamp: " + text, e);
        }
    }
}
