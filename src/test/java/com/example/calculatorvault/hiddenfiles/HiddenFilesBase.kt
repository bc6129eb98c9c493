package com.example.calculatorvault.hiddenfiles

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import com.example.calculatorvault.R
import com.example.calculatorvault.ui.myVault.activities.MyFolderDetailActivity
import com.example.calculatorvault.ui.myVault.db.AppDatabase
import com.example.calculatorvault.ui.myVault.db.entity.MyFile
import com.example.calculatorvault.ui.myVault.db.repository.MyFileRepository
import com.example.calculatorvault.ui.myVault.models.FolderModel
import com.example.calculatorvault.utils.Constants
import com.example.calculatorvault.utils.moveFileAndNotify
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import kotlin.concurrent.thread

/**
 * Shared steps of the hidden-file tests: files enter the vault through the folder chooser's own
 * move helper (moveFileAndNotify), and screens are started with the extras VaultFragment passes.
 */
abstract class HiddenFilesBase {
    val app: Application = RuntimeEnvironment.getApplication()
    private val host: Activity by lazy { Robolectric.buildActivity(Activity::class.java).setup().get() }

    @Before
    fun clearDatabaseAndProviderPaths() {
        thread { AppDatabase.getInstance(app).clearAllTables() }.join()
        // FileProvider keeps the first test's files directory in a static cache; each test has its own.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
    }

    fun rows(): List<MyFile> = MyFileRepository.getInstance(app).allMyFiles

    fun row(name: String): MyFile? = rows().singleOrNull { it.fileName == name }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Idles the main looper until [done], while the background threads do their part. */
    fun waitFor(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < deadline) {
            idle()
            if (done()) return
            Thread.sleep(5)
        }
        throw AssertionError("timed out waiting for $what")
    }

    fun vaultPath(folder: String) = app.filesDir.absolutePath + "/.CalculatorVault/$folder/"

    fun phoneDir(name: String) = File(Environment.getExternalStorageDirectory(), name)

    /** Hides a new phone file of [from] into the vault [folder], as the folder chooser does. */
    fun hide(
        name: String, type: String, folder: String = "Secure Folder", from: File = phoneDir("Pictures"),
        content: ByteArray = "content of $name".toByteArray()
    ): MyFile {
        from.mkdirs()
        val source = File(from, name).apply { writeBytes(content) }
        val model = FolderModel().apply { folderName = folder }
        val activity = host
        CoroutineScope(Dispatchers.IO).launch {
            moveFileAndNotify(source.path, name, vaultPath(folder), activity, from.path + "/", type, model)
        }
        waitFor("$name hidden") { row(name) != null }
        return row(name)!!
    }

    fun openFolder(name: String) = startFolderScreen(Intent().putExtra("my_obj", FolderModel().apply { folderName = name }))

    fun openRecent() = startFolderScreen(Intent().putExtra("RECENT", true))

    private fun startFolderScreen(extras: Intent): MyFolderDetailActivity {
        Constants.folderInterCounter = 1 // as VaultFragment sets it when no interstitial showed
        return Robolectric.buildActivity(MyFolderDetailActivity::class.java,
            Intent(extras).setClass(app, MyFolderDetailActivity::class.java)).setup().get()
    }

    inline fun <reified T : Activity> follow(intent: Intent): T =
        Robolectric.buildActivity(T::class.java, intent).setup().get()

    /** The grid once the background load has put [size] items in it. */
    fun grid(screen: Activity, size: Int): RecyclerView = screen.findViewById<RecyclerView>(R.id.rv_files).also {
        waitFor("$size items") { (it.adapter?.itemCount ?: 0) == size }
    }

    /** The item's view, after a layout pass that gives every item one. */
    private fun item(rv: RecyclerView, position: Int): View {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 4000)
        return rv.findViewHolderForAdapterPosition(position)!!.itemView
    }

    fun tap(rv: RecyclerView, position: Int) {
        item(rv, position).performClick()
        idle()
    }

    fun names(rv: RecyclerView) = (0 until rv.adapter!!.itemCount).map {
        item(rv, it).findViewById<TextView>(R.id.tvFileName).text.toString()
    }

    fun dialog(): Dialog = ShadowDialog.getLatestDialog()

    fun click(dialog: Dialog, id: Int) {
        dialog.findViewById<View>(id).performClick()
        idle()
    }

    fun visible(screen: Activity, id: Int) = screen.findViewById<View>(id).visibility == View.VISIBLE
}
