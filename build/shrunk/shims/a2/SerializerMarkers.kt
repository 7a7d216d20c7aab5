/* The marker the compiler puts on a generated $serializer (kotlin.Deprecated, level HIDDEN), under
 * the shrunk output's two names, its arguments lost; it carries nothing at run time. */
package a2

annotation class c_2

annotation class SerializableAnnotation
