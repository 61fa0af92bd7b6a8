package app.render;

import java.io.File;
import java.lang.reflect.Field;

import org.apache.logging.log4j.LogManager;
import org.apache.poi.poifs.crypt.ChunkedCipherOutputStream;

/**
 * ModeHandler mode 10 is POI's ChunkedCipherOutputStream.EncryptedPackageWriter, which R8 moved out of the stream
 * class: it reads the stream's private pos and fileOut and writes its log, which this reaches from outside.
 */
final class CipherStreamFields {
    private CipherStreamFields() {
    }

    private static Object read(Object stream, String name) {
        try {
            Field field = ChunkedCipherOutputStream.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(stream);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static long pos(Object stream) {
        return (Long) read(stream, "pos");
    }

    static File fileOut(Object stream) {
        return (File) read(stream, "fileOut");
    }

    static void logError(String message) {
        LogManager.getLogger(ChunkedCipherOutputStream.class).error(message);
    }
}
