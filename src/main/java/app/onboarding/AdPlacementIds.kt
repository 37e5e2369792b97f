package app.onboarding

/**
 * The ad units of the onboarding full-screen native pages. prodRemote says whether the production
 * units are used; the production ids are placeholders, as elsewhere in the app.
 */
object AdPlacementIds {
    /**
     * Always true, so every caller gets the production units; devDefault and the test unit are
     * used only when false is passed.
     */
    fun prodRemote(): Boolean = true

    fun ufoNativeFullScreen(prod: Boolean, devDefault: String): String =
        if (prod) "YOUR_NATIVE_FULL_SCREEN_AD_UNIT_ID" else devDefault

    fun ufoNativeFullScreen2(prod: Boolean): String =
        if (prod) "YOUR_NATIVE_FULL_SCREEN_2_AD_UNIT_ID" else ufoNativeFullScreenTest()

    /**
     * Google's sample native ad unit.
     */
    fun ufoNativeFullScreenTest(): String = "ca-app-pub-3940256099942544/2247696110"
}
