/*
 * Marker interface extending AnnotatedDeclaration; it declares no members of its own.
 */
package unnamed

interface ChildJobHandle : AnnotatedDeclaration
