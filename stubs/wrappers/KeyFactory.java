// Stand-in for Tink's KeyTypeManager.KeyFactory under the name the R8-merged code uses: parse and check a
// key format, and create a key from it.
package wrappers;

import com.google.crypto.tink.shaded.protobuf.A_2;
import com.google.crypto.tink.shaded.protobuf.G_2;
import com.google.crypto.tink.shaded.protobuf.m_2;

import java.security.GeneralSecurityException;

public abstract class KeyFactory {
    public abstract A_2 parseKeyFormat(m_2 bytes) throws G_2;

    public abstract void validateKeyFormat(A_2 format) throws GeneralSecurityException;

    public abstract A_2 createKey(A_2 format) throws GeneralSecurityException;
}
