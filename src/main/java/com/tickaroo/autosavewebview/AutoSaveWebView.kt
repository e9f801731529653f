/*
 * Shows a locally saved copy of a web page and refreshes that copy from the network in the
 * background. The local file is seeded once, from an asset or a given string, and loaded from a
 * file URL. A background thread then downloads the page, compares it with the file, and overwrites
 * the file when the text differs. On a change, a message to a handler on the main looper shows a
 * Snackbar whose action reloads the file. Every step finds the file through loadUrl, which is
 * mapped to a random UUID kept in SharedPreferences, so loadUrl must be set before any file is
 * touched.
 */
package com.tickaroo.autosavewebview

import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.webkit.WebView
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import java.io.BufferedInputStream
import java.io.BufferedReader
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.FileReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.nio.charset.Charset
import java.util.UUID

class AutoSaveWebView : WebView {

    /**
     * Cleared by cleanUp; the download thread reads this field only when it sends, so once it is
     * null no update notice is shown.
     */
    private var newVersionHandler: DownloadHandler? = null
    private var fileName: String? = null;
    /**
     * Serves both as the address that is downloaded and as the SharedPreferences key that picks
     * the local file name.
     */
    private var loadUrl: String? = null;

    private var backgroundThread: Thread? = null
    private var downloadRunnable: Runnable? = null

    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {
        // showWebPage loads the page from a file URL, which needs file access; XML attributes are
        // read only when attrs is given.
        settings.allowFileAccess = true

        if (attrs != null) {
            init(attrs)
        }
    }

    constructor(
        context: Context,
        attrs: AttributeSet? = null
    ) : super(context, attrs) {
        settings.allowFileAccess = true

        if (attrs != null) {
            init(attrs)
        }
    }

    private fun init(attrs: AttributeSet) {
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.AutoSaveWebView, 0, 0)

        // An exception here leaves both fields as they were, and recycle still runs in finally.
        try {
            loadUrl = typedArray.getString(R.styleable.AutoSaveWebView_url)
            fileName = typedArray.getString(R.styleable.AutoSaveWebView_fileName)
        } catch (ignored: Exception) {
        } finally {
            typedArray.recycle()
        }
    }

    @Throws(IOException::class)
    fun initWithFile(loadUrl: String, fileName: String) {
        this.loadUrl = loadUrl
        this.fileName = fileName

        // The order matters: the file must exist before it is shown, and the download compares
        // against it, so a missing file makes that comparison null and the update is skipped.
        copyFileFromAssets()
        showWebPage()
        downloadHtmlFile()
    }

    fun initWithInitialString(loadUrl: String, initialContent: String) {
        this.fileName = fileName
        this.loadUrl = loadUrl

        saveInitialContentToFile(initialContent)
        showWebPage()
        downloadHtmlFile()
    }

    private fun saveInitialContentToFile(content: String) {
        val file = getInternalFile(loadUrl)

        // An existing file is kept as it is, so the initial content only seeds the first run;
        // later runs show whatever the last download saved.
        if (!file.exists()) {
            file.parentFile?.mkdirs()
            file.createNewFile()
            file.writeText(content)
        }
    }

    internal fun showWebPage() {
        val filePath = getFilePath()
        loadUrl("file:///$filePath")
    }

    private fun getFilePath(): String {
        return getInternalFile(loadUrl).absolutePath
    }

    private fun copy(src: InputStream, dst: File) {
        // dst is overwritten entirely; read returns -1 at the end of the stream, which ends the
        // loop, and use closes both streams.
        if (!dst.exists()) {
            dst.parentFile?.mkdirs()
            dst.createNewFile()
        }

        src.use { input ->
            FileOutputStream(dst).use { output ->
                val buf = ByteArray(1024)
                var len = input.read(buf)

                while (len > 0) {
                    output.write(buf, 0, len)
                    len = input.read(buf)
                }
            }
        }

    }

    /**
     * Use this to copy asset html file
     */
    @Throws(IOException::class)
    private fun copyFileFromAssets() {
        val file = getInternalFile(loadUrl)

        if (!file.exists()) {
            // A missing asset throws an IOException, which reaches the caller of initWithFile.
            val inputStream = context.assets.open("html/" + fileName + ".html")
            copy(inputStream, file)
        }
    }

    /**
     * Clean up thread
     */
    fun cleanUp() {
        // The runnable may still finish its download and write the file after this, but with the
        // handler set to null it posts no notice.
        backgroundThread?.interrupt()
        backgroundThread = null
        downloadRunnable = null
        newVersionHandler = null
    }

    private fun downloadHtmlFile() {
        newVersionHandler = DownloadHandler()
        // The path is resolved once, on the calling thread, and the runnable keeps using it.
        val file = getInternalFile(loadUrl)
        downloadRunnable = Runnable {
            val downloadedHtml = downloadHtmlPage()
            if (downloadedHtml != null) {
                val currentHtml = getCurrentHtmlAsString(file)
                // A null currentHtml means the local file could not be read, and then it is left
                // untouched. Both strings come through readBufferedReader, which ends each line
                // with a line break, so the file written below keeps the page's line structure.
                if (currentHtml != null && downloadedHtml != currentHtml) {
                    copy(ByteArrayInputStream(downloadedHtml.toByteArray(Charset.defaultCharset())), file)
                    // DownloadHandler does not check the value 1, so any message shows the notice.
                    newVersionHandler?.sendEmptyMessage(1)
                }
            }
        }

        backgroundThread = Thread(downloadRunnable)
        backgroundThread?.start()
    }

    private fun getCurrentHtmlAsString(file: File): String? {
        return try {
            readBufferedReader(BufferedReader(FileReader(file)))
        } catch (exception: Exception) {
            exception.printStackTrace()
            return null
        }
    }

    private fun downloadHtmlPage(): String? {
        val url = URL(loadUrl)
        var urlConnection: HttpURLConnection? = null
        return try {
            urlConnection = url.openConnection() as HttpURLConnection
            val inputStream: InputStream = BufferedInputStream(urlConnection.inputStream)

            // The page is decoded with the platform default charset, the same charset used when
            // the text is written back to the file.
            readBufferedReader(BufferedReader(InputStreamReader(inputStream)))
        } catch (exception: Exception) {
            exception.printStackTrace()
            null
        } finally {
            urlConnection?.disconnect();
        }
    }

    @Throws(IOException::class)
    private fun readBufferedReader(br: BufferedReader): String {
        val sb = StringBuilder()
        var line = br.readLine()
        while (line != null) {
            // readLine accepts \n, \r or \r\n, and each line gets \n, so "a\r\nb" becomes
            // "a\nb\n"; both sides of the comparison are normalized the same way.
            sb.append(line).append('\n')
            line = br.readLine()
        }
        br.close()
        return sb.toString()
    }

    private fun getInternalFile(url: String?): File {
        // For example, a URL mapped to UUID u resolves to filesDir/autosavewebview/u.html.
        return File("${context.filesDir}/${getFileNameWithFolder(url)}")
    }

    private fun getFileNameWithFolder(url: String?): String {
        return "$folderPath${getFileName(url)}"
    }

    private fun getFileName(url: String?): String {
        return "${getFileNameForUrl(url)}.html"
    }

    private fun getFileNameForUrl(url: String?): String? {
        var result: String?
        val sp: SharedPreferences = context.getSharedPreferences(sharedPrefsIdentifier, Context.MODE_PRIVATE)

        // The same URL returns the same UUID across launches, while a new URL gets a fresh one,
        // stored with apply, which updates the in-memory preferences at once and writes to disk
        // later.
        result = sp.getString(url, null)
        if (result == null) {
            result = UUID.randomUUID().toString()
            sp.edit().putString(url, result).apply()
        }

        return result
    }

    companion object {
        private const val sharedPrefsIdentifier = "autoSavePrefs"
        private const val folderPath = "autosavewebview/"
    }

    /**
     * Bound to the main looper, so the Snackbar is built on the UI thread even though messages
     * come from the download thread.
     */
    inner class DownloadHandler: Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // The notice stays until it is dismissed, and its action reloads the file the download
            // has just rewritten.
            Snackbar.make(this@AutoSaveWebView, R.string.autosavewebview_update_notification, Snackbar.LENGTH_INDEFINITE)
                .setAction(R.string.autosavewebview_update_action) { showWebPage() }
                .setActionTextColor(ContextCompat.getColor(context, android.R.color.holo_red_dark))
                .setTextColor(ContextCompat.getColor(context, android.R.color.white))
                .show()
        }
    }
}
