package app.ui

/**
 * The countries where pro sells at a lower, local price, by ISO country code, with that price's
 * share of the full price. Countries not listed pay the full price and get no fair-prices entry.
 */
object CountryFairPrices {
  val prices: Map<String, FairPrice> =
      listOf(
              FairPrice("AR", 0.4),
              FairPrice("BR", 0.45),
              FairPrice("EG", 0.3),
              FairPrice("ID", 0.35),
              FairPrice("IN", 0.3),
              FairPrice("MX", 0.5),
              FairPrice("NG", 0.3),
              FairPrice("PH", 0.35),
              FairPrice("TR", 0.35),
              FairPrice("VN", 0.35),
          )
          .associateBy { it.countryCode }
}
