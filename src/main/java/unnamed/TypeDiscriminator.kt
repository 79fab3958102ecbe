/*
 * A class annotation, readable at runtime through reflection, that carries one discriminator
 * string.
 */
package unnamed

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class TypeDiscriminator(val discriminator: String)
