// Stands in for Tink's Registry as the merged KeysetManager (TypedDelegate) calls it: d = newKeyData. Tink is only a
// runtime dependency (through security-crypto), so the real Registry is reached by reflection.
package d3;

import java.lang.reflect.Method;
import java.security.GeneralSecurityException;

import k3.N_2;
import k3.Q_2;

/**
 * Rebuilds the format as a Tink KeyTemplate through reflection, passes it to Tink's
 * Registry.newKeyData, and copies the returned key data's type URL, value bytes and
 * key-material-type name into an N_2.
 */
public final class n_2 {
    private n_2() {
    }

    public static N_2 d(Q_2 format) throws GeneralSecurityException {
        try {
            Class<?> templateClass = Class.forName("com.google.crypto.tink.proto.KeyTemplate");
            Class<?> bytesClass = Class.forName("com.google.crypto.tink.shaded.protobuf.ByteString");
            Class<?> prefixClass = Class.forName("com.google.crypto.tink.proto.OutputPrefixType");
            Object builder = templateClass.getMethod("newBuilder").invoke(null);
            builder.getClass().getMethod("setTypeUrl", String.class).invoke(builder, format.typeUrl);
            Object value = bytesClass.getMethod("copyFrom", byte[].class).invoke(null, (Object) format.value);
            builder.getClass().getMethod("setValue", bytesClass).invoke(builder, value);
            Object prefix = prefixClass.getMethod("valueOf", String.class).invoke(null, format.outputPrefixType.name());
            builder.getClass().getMethod("setOutputPrefixType", prefixClass).invoke(builder, prefix);
            Object template = builder.getClass().getMethod("build").invoke(builder);
            Method newKeyData = Class.forName("com.google.crypto.tink.Registry").getMethod("newKeyData", templateClass);
            Object keyData = newKeyData.invoke(null, template);
            Object keyValue = keyData.getClass().getMethod("getValue").invoke(keyData);
            return new N_2((String) keyData.getClass().getMethod("getTypeUrl").invoke(keyData),
                    (byte[]) bytesClass.getMethod("toByteArray").invoke(keyValue),
                    String.valueOf(keyData.getClass().getMethod("getKeyMaterialType").invoke(keyData)));
        } catch (java.lang.reflect.InvocationTargetException e) {
            if (e.getCause() instanceof GeneralSecurityException) {
                throw (GeneralSecurityException) e.getCause();
            }
            throw new GeneralSecurityException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new GeneralSecurityException("Tink is not available", e);
        }
    }
}
