/*
 * Holds an application's identity and build details as an immutable value. equals, hashCode and
 * toString all cover the same six fields, plus an organization slot that is always null.
 */
package app.ui;

public final class ApplicationInfo extends InfoBase {
  public final String identifier;
  public final String version;
  public final String displayVersion;
  public final String installationUuid;
  public final String developmentPlatform;
  public final String developmentPlatformVersion;

  /**
   * identifier and version are dereferenced directly, so both must be non-null or equals throws
   * NullPointerException. The four other fields may be null, and null matches only null.
   */
  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    } else if (o instanceof ApplicationInfo) {
      ApplicationInfo other = (ApplicationInfo) o;
      return identifier.equals(other.identifier)
          && version.equals(other.version)
          && (displayVersion == null ? other.displayVersion == null : displayVersion.equals(other.displayVersion))
          && (installationUuid == null ? other.installationUuid == null : installationUuid.equals(other.installationUuid))
          && (developmentPlatform == null ? other.developmentPlatform == null : developmentPlatform.equals(other.developmentPlatform))
          && (developmentPlatformVersion == null ? other.developmentPlatformVersion == null : developmentPlatformVersion.equals(other.developmentPlatformVersion));
    } else {
      return false;
    }
  }

  /**
   * Multiply-then-XOR over each field in a fixed order, with int overflow wrapping silently. For
   * example, h starts at 1, becomes 1000003 after the first multiply, then takes the identifier's
   * hash by XOR. A null field XORs in 0.
   */
  @Override
  public final int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= identifier.hashCode();
    h *= 1000003;
    h ^= version.hashCode();
    h *= 1000003;
    h ^= (displayVersion == null) ? 0 : displayVersion.hashCode();
    // organization is always null and contributes 0
    h *= 1000003;
    // Two multiplies in a row reserve the organization position, so the fields after it mix in at
    // the same depth as if that slot were present.
    h *= 1000003;
    h ^= (installationUuid == null) ? 0 : installationUuid.hashCode();
    h *= 1000003;
    h ^= (developmentPlatform == null) ? 0 : developmentPlatform.hashCode();
    h *= 1000003;
    h ^= (developmentPlatformVersion == null) ? 0 : developmentPlatformVersion.hashCode();
    return h;
  }

  /**
   * The label reads "Application" rather than the class name. The field order matches equals and
   * hashCode.
   */
  @Override
  public final String toString() {
    return "Application{identifier="
        + identifier
        + ", version="
        + version
        + ", displayVersion="
        + displayVersion
        + ", organization=null"
        + ", installationUuid="
        + installationUuid
        + ", developmentPlatform="
        + developmentPlatform
        + ", developmentPlatformVersion="
        + developmentPlatformVersion
        + "}";
  }

  public ApplicationInfo(
      String identifier,
      String version,
      String displayVersion,
      String installationUuid,
      String developmentPlatform,
      String developmentPlatformVersion) {
    this.identifier = identifier;
    this.version = version;
    this.displayVersion = displayVersion;
    this.installationUuid = installationUuid;
    this.developmentPlatform = developmentPlatform;
    this.developmentPlatformVersion = developmentPlatformVersion;
  }
}
