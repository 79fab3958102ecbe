/*
 * Describes a provider that holds a non-null value, with child providers, names, dependencies and
 * a test for whether a value matches.
 */
package unnamed

interface ServiceProvider<out T : Any> : DeclarationContainer, Annotated, Classifier {
	public val value: T
	public fun matches(value: Any?): Boolean
	public fun getChildren(): List<ServiceProvider<out T>>
	public fun getName(): String
	public fun getFullName(): String
	public fun getDependencies(): List<DependencyType>
}
