/* JarvisDb's companion (JarvisDb.Companion); Kotlin reaches the database through JarvisDb.instance. */
package app.backup;

public final class DbCompanion {
}
