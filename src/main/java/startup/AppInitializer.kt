package startup

import android.content.Context
import com.google.android.gms.ads.MobileAds

object AppInitializer {

    /**
     * Initialises the ad SDK; called once from the application's onCreate.
     */
    fun init(context: Context) {
        MobileAds.initialize(context)
    }
}
