/* JarvisDb's companion (JarvisDb.Companion); Kotlin reaches the database through JarvisDb.INSTANCE. */
package app.backup;

public final class DbCompanion {
}
