/*
 * Selects which country the build serves and which airports it offers. currentCountry matches
 * BuildConfig.DOMAIN_ID against each constant's domainID, and the matching constant overrides
 * Airports.list with its airports.
 */
package au.com.callafen.data.local.model

import au.com.callafen.BuildConfig

enum class Country(val domainID: Int) : Airports {
    AU(1) {
        // The getter calls arrayOf on each access, so every read returns a new array that callers
        // may change freely.
        override val list: Array<Airport>
            get() = arrayOf(Airport.MEL, Airport.SYD, Airport.BNE, Airport.ADL, Airport.OOL, Airport.DRW,
                Airport.PER, Airport.HBA, Airport.CBR, Airport.TSV, Airport.CNS)
    },
    US(2) {
        override val list: Array<Airport>
            get() = arrayOf(Airport.ATL, Airport.BOS, Airport.ORD, Airport.DFW, Airport.DEN, Airport.IAH,
                Airport.LAX, Airport.MIA, Airport.NYC, Airport.PHL, Airport.SFO, Airport.SEA, Airport.WAS)
    },
    NZ(3) {
        override val list: Array<Airport>
            get() = arrayOf(Airport.AKL, Airport.CHC, Airport.WLG, Airport.ZQN, Airport.DUD, Airport.NSN,
                Airport.NPE, Airport.PMR, Airport.NPL)
    };

    companion object {
        /**
         * The domainIDs 1 to 3 are unique, so id 2 gives US. An id with no match, such as 4, makes
         * first throw NoSuchElementException.
         */
        fun currentCountry(id: Int = BuildConfig.DOMAIN_ID) = values().first { it.domainID == id }
    }
}
