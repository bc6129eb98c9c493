/*
 * Lists the device's images grouped into albums in a two-column grid and opens the chosen album in
 * ImagesActivity. onCreate first builds an OnPhoneImagesObtained callback, then either queries
 * MediaStore at once or asks Dexter for read-storage permission, whose grant callback runs the
 * same query. getPhoneAlbums walks the cursor and hands the finished album list to that callback,
 * which creates the adapter, wires album clicks and shows or hides the banner. When ImagesActivity
 * returns RESULT_OK for REQUST_TO_HIDE_IMAGE, this screen finishes as well.
 */
package com.example.calculatorvault.ui.myVault.activities

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.format.DateFormat
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager

import com.example.calculatorvault.databinding.ActivityImagesAlbumsBinding
import com.example.calculatorvault.myApplication.MyApplication
import com.example.calculatorvault.ui.myVault.adapter.ImagesAlbumsAdapter
import com.example.calculatorvault.ui.myVault.models.PhoneAlbum
import com.example.calculatorvault.ui.myVault.models.PhonePhoto
import com.example.calculatorvault.utils.OnPhoneImagesObtained
import com.google.android.gms.ads.AdSize
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener

import java.text.DecimalFormat
import java.util.Calendar
import java.util.Locale
import kotlin.math.log10
import kotlin.math.pow

class ImagesAlbumsActivity : BaseActivity(), PermissionListener {
    private val context: Context = this
    private val activity: Activity = this
    /**
     * Stays null until onComplete delivers albums; a new adapter is built on each delivery.
     */
    private var adapter: ImagesAlbumsAdapter? = null
    private var listener: OnPhoneImagesObtained? = null
    /**
     * Replaced by the list passed to onComplete; the click handler indexes this same list by
     * adapter position, so it must stay the list the adapter was given.
     */
    private var phoneAlbumList: ArrayList<PhoneAlbum> = ArrayList()
    /**
     * Incremented on every album click.
     */
    private var showInterCounter = 0


    private val binding: ActivityImagesAlbumsBinding by lazy {
        ActivityImagesAlbumsBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        Log.d(TAG, "onCreate: ")
        binding.rvImagesFolders.layoutManager = GridLayoutManager(this, 2)
        binding.rvImagesFolders.itemAnimator = DefaultItemAnimator()
        phoneAlbumList = ArrayList()
        // Must be assigned before either query path runs, because getPhoneAlbums dereferences it
        // with !!.
        listener = object : OnPhoneImagesObtained {
            override fun onComplete(albums: ArrayList<PhoneAlbum>) {
                // With no albums the banner container is hidden; otherwise loadAd makes it visible
                // and requests an ad.
                if (albums.isEmpty()) {
                    binding.adView.visibility = View.GONE
                } else {
                    loadAd()
                }
                phoneAlbumList = albums
                adapter = ImagesAlbumsAdapter(context, phoneAlbumList)
                binding.rvImagesFolders.adapter = adapter
                // Only the position is used to pick the album; the second argument is ignored.
                adapter!!.setOnItemClickListener { position, type ->
                    showInterCounter++
                    sessionManager.saveIsUsingApp(true)
                    val album = phoneAlbumList[position]
                    val intent = Intent(activity, ImagesActivity::class.java)
                    intent.putExtra("my_obj", album)
                    // The request code lets onActivityResult recognise this launch and close the
                    // album list after a successful return.
                    startActivityForResult(
                        intent,
                        REQUST_TO_HIDE_IMAGE
                    )
                }
            }

            // Reached when the query gives no cursor or no rows; no adapter is set in that case.
            override fun onError() {

            }
        }

        // On Android 11 and above checkPermission returns true without checking, so the query runs
        // straight away.
        if (checkPermission()) {
            try {
                getPhoneAlbums(listener)
            } catch (e: java.lang.Exception) {
                Toast.makeText(context, e.message, Toast.LENGTH_SHORT).show()
            }
        } else {
            Dexter.withContext(activity)
                .withPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                .withListener(this)
                .check()
        }
        binding.imgBack.setOnClickListener {
            onBackPressed()
        }

    }


    /**
     * Makes the container visible before the ads manager fills the ad view, passing the shimmer
     * layout along with it.
     */
    private fun loadAd() {
        binding.adView.visibility = View.VISIBLE
        MyApplication.mInstance.adsManager.showBanner(
            context,
            AdSize.LARGE_BANNER,
            findViewById(com.example.calculatorvault.R.id.ad_view),
            getString(com.example.calculatorvault.R.string.ADMOB_BANNER_V2),
            findViewById(com.example.calculatorvault.R.id.shimmer_layout)
        )
    }

    // Groups the device images into albums by bucket name, newest first
    private fun getPhoneAlbums(listener: OnPhoneImagesObtained?) {
        // albumsNames holds the same names as albums in the same order, so contains() decides
        // whether a row starts a new album. Rows with buckets Camera, Screenshots, Camera give two
        // albums, with Camera holding two photos.
        val albums = ArrayList<PhoneAlbum>()
        val albumsNames = ArrayList<String>()
        val projection = arrayOf(MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Images.Media.DATA,
            MediaStore.MediaColumns._ID)
        val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        // Sorting newest first makes the first row seen for each bucket its newest image, which
        // becomes the album's cover and id.
        val cursor = contentResolver.query(uri, projection, null, null, "datetaken DESC")

        if (cursor != null && cursor.count > 0) {
            Log.i("DeviceImageManager", " query count=" + cursor.count)
            if (cursor.moveToFirst()) {
                val bucketNameColumn =
                    cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)
                val imageUriColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                val idColumn = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID)
                do {
                    // An image at the storage root has no bucket; it goes to an album with no name.
                    val bucketName: String = cursor.getString(bucketNameColumn) ?: ""
                    val data: String? = cursor.getString(imageUriColumn)
                    // The id is read as text and parsed with toInt below.
                    val id: String = cursor.getString(idColumn)
                    val photo = PhonePhoto()
                    photo.albumName = bucketName
                    photo.photoUri = data
                    photo.id = id.toInt()
                    photo.isChecked = false
                    var cursorAlbum: PhoneAlbum?
                    if (!albumsNames.contains(bucketName)) {
                        cursorAlbum = PhoneAlbum()
                        Log.i("DeviceImageManager", "A new album was created => $bucketName")
                        // An album takes the id and cover of its first photo, which is the newest.
                        cursorAlbum.id = photo.id
                        cursorAlbum.name = bucketName
                        cursorAlbum.coverUri = photo.photoUri
                        cursorAlbum.albumPhotos.add(photo)
                        Log.i("DeviceImageManager", "A photo was added to album => $bucketName")
                        albums.add(cursorAlbum)
                        albumsNames.add(bucketName)
                    } else {
                        // Names in albums are unique, so the first match is the right album; an
                        // empty name matches the unnamed album too.
                        for (album in albums) {
                            if (album.name != null && album.name == bucketName) {
                                cursorAlbum = album
                                cursorAlbum.albumPhotos.add(photo)
                                Log.i("DeviceImageManager",
                                    "A photo was added to album => $bucketName")
                                break
                            }
                        }
                    }
                } while (cursor.moveToNext())
            }
            cursor.close()
            // The callback runs synchronously on the caller's thread, which here is the main
            // thread.
            listener!!.onComplete(albums)
        } else {
            cursor?.close()
            listener!!.onError()
        }
    }

    /**
     * Splits milliseconds into hours, minutes and seconds, showing hours only when non-zero. For
     * 3,725,000 ms: 1 h, remainder 125,000 gives 2 min, remainder 5,000 gives 5 s, so "01:02:05";
     * 125,000 ms gives "02:05".
     */
    fun timeConversion(time: Long): String {
        val value = time.toInt()
        val songTime: String
        var dur = value
        val hrs = dur / 3600000
        dur %= 3600000
        val mns = dur / 60000
        dur %= 60000
        val scs = dur / 1000
        songTime = if (hrs > 0) {
            String.format("%02d:%02d:%02d", hrs, mns, scs)
        } else {
            String.format("%02d:%02d", mns, scs)
        }
        return songTime
    }

    /**
     * Takes seconds, not milliseconds, and formats them as day-month-year.
     */
    private fun getDate(timeStamp: Long): String {
        val cal = Calendar.getInstance(Locale.ENGLISH)
        cal.timeInMillis = timeStamp * 1000
        return DateFormat.format("dd-MM-yyyy", cal).toString()
    }

    private fun checkPermission(): Boolean {
        // Below Android 11 the real READ_EXTERNAL_STORAGE grant is checked.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) true else ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Runs the same guarded query as onCreate once the user grants access.
     */
    override fun onPermissionGranted(permissionGrantedResponse: PermissionGrantedResponse) {
        try {
            getPhoneAlbums(listener)
        } catch (e: java.lang.Exception) {
            Toast.makeText(context, e.message, Toast.LENGTH_SHORT).show()
        }
    }


    /**
     * Only a toast is shown; no albums are loaded.
     */
    override fun onPermissionDenied(permissionDeniedResponse: PermissionDeniedResponse) {
        Toast.makeText(context,
            resources.getString(com.example.calculatorvault.R.string.need_acces_to_load_videos),
            Toast.LENGTH_SHORT).show()
    }

    override fun onPermissionRationaleShouldBeShown(permissionRequest: PermissionRequest,
                                                    permissionToken: PermissionToken) {
        // Continues straight to the system dialog without showing a rationale.
        permissionToken.continuePermissionRequest()
    }

    override fun onBackPressed() {
        // Sets the same session flag that album clicks set, before leaving.
        sessionManager.saveIsUsingApp(true)
        super.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed return keeps this screen open.
        if (requestCode == REQUST_TO_HIDE_IMAGE && resultCode == RESULT_OK) {
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
    }

    companion object {
        private const val TAG = "ImagesAlbumsActivity"
        const val REQUST_TO_HIDE_IMAGE = 882
        /**
         * digitGroups is the whole part of log base 1024 of size and picks the unit. For 1536:
         * log10(1536)/log10(1024) ≈ 1.06, so 1, and 1536/1024 gives "1.5 KB". Sizes of zero or
         * less give "0" with no unit.
         */
        fun getFileSize(size: Long): String {
            if (size <= 0) return "0"
            val units = arrayOf("B", "KB", "MB", "GB", "TB")
            val digitGroups = (log10(size.toDouble()) / log10(1024.0)).toInt()
            return DecimalFormat("#,##0.#").format(
                size / 1024.0.pow(digitGroups.toDouble())
            ) + " " + units[digitGroups]
        }
    }
}
