/*
 * Immutable pair of a library name and a version string with value equality: two instances are
 * equal when both fields match. hashCode combines both field hashes, so equal instances hash
 * alike.
 */
package app.holder;


/** A value object holding a library name and its version. */
public final class LibraryVersion {
  public final String libraryName;

  public final String version;

  public LibraryVersion(String libraryName, String version) {
    this.libraryName = libraryName;
    this.version = version;
  }

  @Override
  public boolean equals(Object other) {
    boolean result = true;
    if (other == this) {
      return true;
    } else {
      if (other instanceof LibraryVersion) {
        LibraryVersion that = (LibraryVersion) other;
        // Both fields are dereferenced here and in hashCode, so neither may be null.
        if (libraryName.equals(that.libraryName) && version.equals(that.version)) {
          return result;
        }
      }

      result = false;
      return result;
    }
  }

  @Override
  public int hashCode() {
    return (libraryName.hashCode() ^ 1000003) * 1000003 ^ version.hashCode();
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append("LibraryVersion{libraryName=");
    builder.append(libraryName);
    builder.append(", version=");
    return builder.append(version).append("}").toString();
  }
}
