package app.promo

import app.databinding.RatingAppDialogLayoutBinding

/**
 * Given to the dialog's rating bar: the dialog and the views that RatingBarListener updates when
 * a star is tapped.
 */
class RateStarListener(
    val dialog: ReviewDialog,
    val binding: RatingAppDialogLayoutBinding
)
