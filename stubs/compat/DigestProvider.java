// Stands in for Glide's FactoryPools.Factory role (create() renamed by R8) in resultcontract.ActionDispatcher.
package compat;

public interface DigestProvider {
    Object createDigest();
}
