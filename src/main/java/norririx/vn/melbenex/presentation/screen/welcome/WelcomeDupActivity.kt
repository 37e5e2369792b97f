package norririx.vn.melbenex.presentation.screen.welcome

/**
 * The welcome screen opened from an option tapped on WelcomeActivity, with the extras IS_DUP_KEY
 * and IS_SELECTED: its options toggle, the tapped one starts chosen, and Continue goes on.
 */
class WelcomeDupActivity : WelcomeActivity()
