package app.ui

/** A country's price of pro as a share of the full price. */
class FairPrice(val countryCode: String, val ratio: Double)
