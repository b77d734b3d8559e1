package start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.work.Configuration
import androidx.work.WorkManager
import com.sm.evnotra.activities.SplashActivity
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The app's start, run from the README: launches the launcher SplashActivity, lets it run its
 * course (granting the permissions it asks for, as a user would), then shows the screen it opens:
 * prints its texts and saves a PNG of each screen under target/screens. Not part of the test run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        // What the manifest's androidx.startup provider does on a device; Robolectric runs no provider.
        WorkManager.initialize(RuntimeEnvironment.getApplication(), Configuration.Builder().build())
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        show("splash", splash)
        val looper = shadowOf(Looper.getMainLooper())
        var next: Intent? = null
        var answered: Any? = null
        for (step in 0 until 60) {
            looper.idleFor(Duration.ofMillis(500))
            shadowOf(splash).lastRequestedPermission?.takeIf { it !== answered }?.let { request ->
                answered = request
                println("granting " + request.requestedPermissions.joinToString())
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*request.requestedPermissions)
                splash.onRequestPermissionsResult(
                    request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size)
                )
            }
            next = shadowOf(splash).nextStartedActivity
            if (next != null) break
        }
        val target = checkNotNull(next) { "the splash opened no screen" }
        @Suppress("UNCHECKED_CAST")
        val screenClass = Class.forName(target.component!!.className) as Class<Activity>
        val screen = Robolectric.buildActivity(screenClass, target).setup().get()
        looper.idleFor(Duration.ofSeconds(1))
        show(screenClass.simpleName, screen)
    }

    private fun show(name: String, activity: Activity) {
        val root = activity.window.decorView
        println("== $name")
        printTexts(root)
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screens/$name.png").absoluteFile
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("saved $file")
    }

    private fun printTexts(view: View) {
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) println("  " + view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
