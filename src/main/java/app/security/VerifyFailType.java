package app.security;

/**
 * Why the app's own check failed: None when it passed, PackageName when the app runs under a
 * package name that is not in AllowedPackages.
 */
public enum VerifyFailType {
    None,
    PackageName
}
