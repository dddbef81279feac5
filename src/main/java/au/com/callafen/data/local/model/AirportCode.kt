/*
 * Three-letter codes grouped by country, named one-to-one with the Airport constants.
 */
package au.com.callafen.data.local.model

enum class AirportCode {
    MEL, SYD, BNE, ADL, OOL, DRW, PER, HBA, CBR, TSV, CNS, // AU
    AKL, CHC, WLG, ZQN, DUD, NSN, NPE, PMR, NPL,  // NZ
    ATL, BOS, ORD, DFW, DEN, IAH, LAX, MIA, NYC, PHL, SFO, SEA, WAS // USA
}
