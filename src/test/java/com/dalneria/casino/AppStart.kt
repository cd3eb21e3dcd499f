/*
 * Runs the app under Robolectric with native graphics on a fixed 360x640 dp xhdpi screen. It first
 * calls StandIn.use(), then builds RouteActivity and idles the main looper until the splash starts
 * another activity. It builds that activity from the same intent, draws its decor view into a
 * bitmap saved as a PNG, and prints the texts of its visible TextViews.
 */
package com.dalneria.casino

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.dalneria.testing.StandIn
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The README's start (not part of the test suite): the stand-in server and the app from its launcher, followed to
 * the screen it opens, which is saved as target/start.png and whose visible texts are printed.
 * Run: mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppStart {
    @Test
    fun start() {
        StandIn.use()
        val splash = Robolectric.buildActivity(RouteActivity::class.java).setup().get()
        // Sets frame 1 of the splash animation before idling, the same step AppStartTest takes
        // before routing.
        splash.binding.lottieImg.frame = 1
        var next: android.content.Intent? = null
        // There is no limit on tries, so if the splash never starts an activity this loop does not
        // end.
        while (next == null) {
            idle()
            next = shadowOf(splash).nextStartedActivity
        }
        @Suppress("UNCHECKED_CAST")
        val screen = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<AppCompatActivity>, next)
            .setup().get()
        // Ten idles of 500 ms give the screen five seconds of looper time to settle before
        // drawing.
        repeat(10) { idle() }
        val root = screen.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen: ${screen.javaClass.simpleName} (target/start.png)")
        texts(root).forEach { println("  $it") }
    }

    /**
     * Collects non-blank text depth-first from shown views; a view that is not shown is skipped
     * along with everything under it.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        Thread.sleep(20)
    }
}
