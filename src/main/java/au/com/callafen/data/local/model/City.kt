package au.com.callafen.data.local.model

/**
 * displayName holds the readable name, which cannot be derived from the constant name: for example,
 * WASHINGTON_DC maps to "Washington, D.C.", with a comma and dots.
 */
enum class City(val displayName: String) {
    MELBOURNE("Melbourne"),
    SYDNEY("Sydney"),
    BRISBANE("Brisbane"),
    ADELAIDE("Adelaide"),
    GOLD_COAST("Gold Coast"),
    DARWIN("Darwin"),
    PERTH("Perth"),
    HOBART("Hobart"),
    CANBERRA("Canberra"),
    TOWNSVILLE("Townsville"),
    CAIRNS("Cairns"),

    AUCKLAND("Auckland"),
    CHRISTCHURCH("Christchurch"),
    WELLINGTON("Wellington"),
    QUEENSTOWN("Queenstown"),
    DUNEDIN("Dunedin"),
    NELSON("Nelson"),
    NAPIER("Napier"),
    PALMERSTON_NORTH("Palmerston North"),
    NEW_PLYMOUTH("New Plymouth"),

    ATLANTA("Atlanta"),
    BOSTON("Boston"),
    CHICAGO("Chicago"),
    DALLAS("Dallas"),
    DENVER("Denver"),
    HOUSTON("Houston"),
    LOS_ANGELES("Los Angeles"),
    MIAMI("Miami"),
    NEW_YORK("New York"),
    PHILADELPHIA("Philadelphia"),
    SAN_FRANCISCO("San Francisco"),
    SEATTLE("Seattle"),
    WASHINGTON_DC("Washington, D.C.")

}
