/*
 * Abstract row model that obtains its view type from the given factory.
 */
package au.com.callafen.feature.common.airport

abstract class AirportResultsBaseViewModel {

    abstract fun viewType(typeFactory: AirportResultsTypeFactory): Int
}
