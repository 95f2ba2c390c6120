package app.ui

/** The ranking of a removed notification; the listener hands none on. */
class RankingSnapshot
