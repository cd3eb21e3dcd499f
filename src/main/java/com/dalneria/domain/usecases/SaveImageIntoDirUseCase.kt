/*
 * Writes a bitmap into a betslips folder under the app's external files directory and returns that
 * file, picking PNG or JPEG from the source URL.
 */
package com.dalneria.domain.usecases

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Bitmap.CompressFormat

import java.io.File
import java.io.FileOutputStream

class SaveImageIntoDirUseCase(private val context: Context) {

    operator fun invoke(fromUrl: String, bitmap: Bitmap): File {
        val externalFilesDir = File(context.getExternalFilesDir(null), "/betslips")
        if (!externalFilesDir.exists()) {
            externalFilesDir.mkdir()
        }

        // Only a URL ending exactly in .png gives PNG: x.png saves betslip.png, while x.webp or
        // x.png?v=1 saves betslip.jpg.
        val compressFormat = if (fromUrl.endsWith(".png")) CompressFormat.PNG
        else CompressFormat.JPEG
        val filePath =
            if (compressFormat == CompressFormat.PNG) "betslip.png" else "betslip.jpg"

        // There is one fixed name per format, so a later save of the same format overwrites the
        // earlier file.
        val betSlipFile = File(externalFilesDir, filePath)
        betSlipFile.createNewFile()
        val fileOutputStream = FileOutputStream(betSlipFile)
        bitmap.compress(compressFormat, 100, fileOutputStream)
        fileOutputStream.flush()
        fileOutputStream.close()
        // ownerOnly false makes the file readable by all users, not just the app.
        betSlipFile.setReadable(true, false)
        return betSlipFile
    }
}
