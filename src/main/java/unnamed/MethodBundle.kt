/*
 * Holds three reflected Method objects together, named primary, secondary and tertiary.
 */
package unnamed

import java.lang.reflect.Method

class MethodBundle(val primaryMethod:Method,val secondaryMethod:Method,val tertiaryMethod:Method){
}
