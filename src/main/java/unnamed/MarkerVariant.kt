/*
 * Closed set of four singleton variants with no data, so a when over them needs no else.
 */
package unnamed

sealed class MarkerVariant {
    object FirstVariant : MarkerVariant()
    object SecondVariant : MarkerVariant()
    object ThirdVariant : MarkerVariant()
    object FourthVariant : MarkerVariant()
}
