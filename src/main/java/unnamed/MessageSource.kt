/*
 * Marker interface that extends BaseMessageSource without adding any members.
 */
package unnamed

interface MessageSource : BaseMessageSource
