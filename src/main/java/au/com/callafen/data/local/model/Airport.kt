/*
 * A fixed catalogue of supported airports, each tying a City, which supplies the readable name, to
 * its AirportCode. Country picks its own subset of these constants for each domain.
 */
package au.com.callafen.data.local.model

/**
 * Each constant's name equals its AirportCode's name. So a code maps back by name:
 * AirportCode.ORD.name is "ORD", and Airport.valueOf("ORD") gives ORD with City.CHICAGO.
 */
enum class Airport(val city: City, val airportCode: AirportCode) {
    MEL(City.MELBOURNE, AirportCode.MEL),
    SYD(City.SYDNEY, AirportCode.SYD),
    BNE(City.BRISBANE, AirportCode.BNE),
    ADL(City.ADELAIDE, AirportCode.ADL),
    OOL(City.GOLD_COAST, AirportCode.OOL),
    DRW(City.DARWIN, AirportCode.DRW),
    PER(City.PERTH, AirportCode.PER),
    HBA(City.HOBART, AirportCode.HBA),
    CBR(City.CANBERRA, AirportCode.CBR),
    TSV(City.TOWNSVILLE, AirportCode.TSV),
    CNS(City.CAIRNS, AirportCode.CNS),
    
    /**
     * Country.NZ returns these nine airports in this same order.
     */
    AKL(City.AUCKLAND, AirportCode.AKL),
    CHC(City.CHRISTCHURCH, AirportCode.CHC),
    WLG(City.WELLINGTON, AirportCode.WLG),
    ZQN(City.QUEENSTOWN, AirportCode.ZQN),
    DUD(City.DUNEDIN, AirportCode.DUD),
    NSN(City.NELSON, AirportCode.NSN),
    NPE(City.NAPIER, AirportCode.NPE),
    PMR(City.PALMERSTON_NORTH, AirportCode.PMR),
    NPL(City.NEW_PLYMOUTH, AirportCode.NPL),
    
    /**
     * Country.US returns these thirteen airports in this same order.
     */
    ATL(City.ATLANTA, AirportCode.ATL),
    BOS(City.BOSTON, AirportCode.BOS),
    ORD(City.CHICAGO, AirportCode.ORD),
    DFW(City.DALLAS, AirportCode.DFW),
    DEN(City.DENVER, AirportCode.DEN),
    IAH(City.HOUSTON, AirportCode.IAH),
    LAX(City.LOS_ANGELES, AirportCode.LAX),
    MIA(City.MIAMI, AirportCode.MIA),
    NYC(City.NEW_YORK, AirportCode.NYC),
    PHL(City.PHILADELPHIA, AirportCode.PHL),
    SFO(City.SAN_FRANCISCO, AirportCode.SFO),
    SEA(City.SEATTLE, AirportCode.SEA),
    WAS(City.WASHINGTON_DC, AirportCode.WAS)
}
