package app.prefs

/**
 * When the main screen offers the rating dialog: ratingDays lists the days of use, comma
 * separated.
 */
data class RatingConfig(val ratingDays: String)
