// Stand-in for Tink's KeyData.KeyMaterialType (its proto is not on the compile class path) under the name
// the R8-merged code uses.
package keyproto;

public enum MaterialType {
    UNKNOWN_KEYMATERIAL, SYMMETRIC, ASYMMETRIC_PRIVATE, ASYMMETRIC_PUBLIC, REMOTE
}
