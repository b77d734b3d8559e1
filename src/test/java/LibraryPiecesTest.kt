/*
 * Runs under Robolectric so views, dialogs and the application context work in a plain JVM test.
 * Each test builds its own input and checks one library piece: the image header parsers on streams
 * and buffers, the resource wrapper and identity transformation, the DataStore corruption handler,
 * the thread-local random source, the store dialog and two inflated bindings. The tests share only
 * the application context and the byte helper, so they do not depend on run order.
 */
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.datastore.core.CorruptionException
import androidx.datastore.core.CorruptionHandler
import com.bumptech.glide.load.ImageHeaderParser
import com.bumptech.glide.load.ImageHeaderParser.ImageType
import com.bumptech.glide.load.a_2
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser
import com.common.module.R
import com.common.module.model.AdsOfThisCategory
import com.common.module.utils.showNavigateToPlaystoreDialog
import com.module.databinding.ActivityExitBinding
import com.module.databinding.LayoutAdvertisementBinding
import com.sm.evnotra.activities.LOGO
import com.sm.evnotra.activities.awaitGlideBitmap
import datastore.handler.CorruptionRethrower
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import resource.wrapper.IdentityTransformation
import resource.wrapper.ResourceWrapper
import util.random.ThreadLocalRandomSource
import java.io.ByteArrayInputStream
import java.io.InputStream
import java.nio.ByteBuffer
import java.util.concurrent.ThreadLocalRandom
import kotlin.concurrent.thread

/**
 * Library pieces that nothing in the app calls: each does its work when called.
 */
@RunWith(RobolectricTestRunner::class)
class LibraryPiecesTest {

    /**
     * The Robolectric application, used as the context for the transformation and the inflaters.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Turns int literals into bytes with toByte, which keeps the low eight bits. For example,
     * bytes(0xFF, 6) gives [-1, 6], so hex values above 127 can be written as they appear in a
     * file header.
     */
    private fun bytes(vararg b: Int) = ByteArray(b.size) { b[it].toByte() }

    @Test
    fun headerParsersFindJpegOrientationAndPngTypeElseUnknown() {
        val parsers = listOf<ImageHeaderParser>(DefaultImageHeaderParser())
        // One default parser list and one fresh array pool serve every call in this test.
        val pool = LruArrayPool()
        // SOI, APP1 "Exif": a big-endian TIFF header and one IFD entry, orientation (0x0112) = 6.
        val jpeg = bytes(
            0xFF, 0xD8, 0xFF, 0xE1, 0, 34, 'E'.code, 'x'.code, 'i'.code, 'f'.code, 0, 0,
            'M'.code, 'M'.code, 0, 42, 0, 0, 0, 8, 0, 1, 0x01, 0x12, 0, 3, 0, 0, 0, 1, 0, 6, 0, 0, 0, 0, 0, 0
        )
        // PNG signature, then IHDR: 1x1, 8 bits, colour type 2 (RGB, no alpha).
        val png = bytes(0x89, 'P'.code, 'N'.code, 'G'.code, 13, 10, 26, 10, 0, 0, 0, 13, 'I'.code, 'H'.code,
            'D'.code, 'R'.code, 0, 0, 0, 1, 0, 0, 0, 1, 8, 2, 0, 0, 0, 0, 0, 0, 0)
        // A stream without mark support is wrapped so each parser can start at the mark.
        val unmarkable = object : InputStream() {
            val data = ByteArrayInputStream(jpeg)
            override fun read() = data.read()
        }
        assertEquals(6, a_2.a(parsers, unmarkable, pool))
        assertEquals(ImageType.PNG, a_2.b(parsers, ByteArrayInputStream(png), pool))
        assertEquals(ImageType.PNG, a_2.c(parsers, ByteBuffer.wrap(png)))
        // Forty bytes is more than either sample above (38 and 33 bytes), so these calls get at
        // least as much input as the matching cases.
        val unknown = ByteArray(40)
        assertEquals(-1, a_2.a(parsers, ByteArrayInputStream(unknown), pool))
        assertEquals(ImageType.UNKNOWN, a_2.b(parsers, ByteArrayInputStream(unknown), pool))
        assertEquals(ImageType.UNKNOWN, a_2.c(parsers, ByteBuffer.wrap(unknown)))
    }

    @Test
    fun identityTransformationReturnsTheResourceItIsGiven() {
        // ResourceWrapper is abstract, so an empty anonymous subclass is enough to get an
        // instance.
        val resource = object : ResourceWrapper<Any>("logo") {}
        // The 48 by 48 size is arbitrary; the test expects the very same instance back whatever
        // size is passed.
        assertSame(resource, IdentityTransformation.get().transform(app, resource, 48, 48))
    }

    @Test
    fun resourceWrapperReturnsItsObjectAndSizeOne() {
        val data = StringBuilder("logo")
        val resource = object : ResourceWrapper<StringBuilder>(data) {}
        assertSame(data, resource.get())
        assertEquals(1, resource.size)
    }

    @Test
    fun corruptionRethrowerThrowsTheExceptionItReceives() {
        val corrupt = CorruptionException("unreadable preferences", null)
        val handler: CorruptionHandler<Any> = CorruptionRethrower()
        // handleCorruption is a suspend function, so it runs inside runBlocking. assertSame checks
        // that the handler rethrows the same exception instance instead of wrapping it.
        assertSame(corrupt, assertThrows(CorruptionException::class.java) { runBlocking { handler.handleCorruption(corrupt) } })
    }

    @Test
    fun threadLocalRandomSourceGivesTheCallingThreadsGenerator() {
        val source = ThreadLocalRandomSource()
        assertSame(ThreadLocalRandom.current(), source.createRandom())
        var same = false
        // The lambda runs on a new thread and compares that thread's own generator. join waits for
        // it and makes the write to same visible to the test thread.
        thread { same = source.createRandom() === ThreadLocalRandom.current() }.join()
        assertTrue(same)
    }

    @Test
    fun playStoreDialogShowsTheAppAndItsYesButtonCallsTheListener() {
        // setup takes the activity through create, start and resume, so the dialog has a window to
        // show in.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var clicked: View? = null
        // The listener stores the view it receives, so the test can check which view triggered it.
        showNavigateToPlaystoreDialog(activity, AdsOfThisCategory().apply { appName = "Bass Booster"; appLogo = LOGO }) { clicked = it }
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("Bass Booster", dialog.findViewById<TextView>(R.id.tvAdvAppName).text.toString())
        awaitGlideBitmap(dialog.findViewById(R.id.ivAdvAppLogo))
        val yes = dialog.findViewById<View>(R.id.tvYes)
        // performClick runs the click handler synchronously. The checks below can then read
        // clicked and the dialog state at once.
        yes.performClick()
        assertSame(yes, clicked)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun exitAndAdvertisementBindingsInflateTheirLayouts() {
        val inflater = LayoutInflater.from(app)
        val parent = FrameLayout(app)
        // With attachToParent true, the inflated root becomes the parent's first child.
        val exit = ActivityExitBinding.inflate(inflater, parent, true)
        assertSame(exit.root, parent.getChildAt(0))
        assertSame(exit.root, exit.rlRoot)
        // Inflated with no parent, so only the root field is checked here.
        val advertisement = LayoutAdvertisementBinding.inflate(inflater)
        assertSame(advertisement.root, advertisement.rlAdLayout)
    }
}
