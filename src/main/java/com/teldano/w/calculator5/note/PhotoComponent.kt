/*
 * Wraps the camera and gallery pickers in one shared instance. Register must run inside
 * composition before takePhoto or selectImage can do anything, since until then the launcher
 * fields are null. The camera path builds a cache file, turns it into a FileProvider Uri, stores
 * that Uri in saved state and launches the camera with it. The camera result callback then reads
 * that stored Uri back.
 */
package com.teldano.w.calculator5.note

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.FileProvider
import java.io.File

/**
 * 拍照 / 从相册选图：Register 在界面里登记两个 activity-result 启动器，takePhoto / selectImage 启动它们。
 * 只有拿到图片时才回调（取消不回调）。
 */
class PhotoComponent {
    private var cameraLauncher: ManagedActivityResultLauncher<Uri, Boolean>? = null
    private var galleryLauncher: ManagedActivityResultLauncher<String, Uri?>? = null
    /**
     * Captures the composition's context and photoUri state; each call creates a new
     * timestamp-named file in the note_photo cache folder.
     */
    private var newPhotoUri: (() -> Uri)? = null

    @Composable
    fun Register(galleryCallback: (PictureResult) -> Unit, cameraCallback: (PictureResult) -> Unit) {
        val context = LocalContext.current
        // The camera writes into this Uri; kept across recreation while the camera app is open.
        val photoUri = rememberSaveable { mutableStateOf<Uri?>(null) }
        galleryLauncher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            if (uri != null) galleryCallback(PictureResult(uri, true))
        }
        cameraLauncher = rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) { ok ->
            val uri = photoUri.value
            if (ok && uri != null) cameraCallback(PictureResult(uri, true))
        }
        newPhotoUri = {
            val file = File(File(context.cacheDir, "note_photo").also { it.mkdirs() }, "photo_${System.currentTimeMillis()}.png")
            FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file).also { photoUri.value = it }
        }
    }

    fun takePhoto() {
        // The Uri is built first, which also stores it in photoUri, so the camera result callback
        // finds it set.
        newPhotoUri?.let { cameraLauncher?.launch(it()) }
    }

    fun selectImage() {
        galleryLauncher?.launch("image/*")
    }

    companion object {
        /**
         * Each Register call overwrites the fields, so the launchers belong to whichever
         * composition registered last.
         */
        val instance by lazy { PhotoComponent() }
    }
}
