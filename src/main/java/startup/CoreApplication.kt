package startup

import android.app.Application

/**
 * Base application class of the app; BaseApplication extends it.
 */
open class CoreApplication : Application()
