/*
 * Lets PDF code run under Robolectric by parsing the document instead of rendering it. The
 * constructor reads the whole descriptor as text and collects one width and height per page
 * object, and the page count comes from that list. openPage builds a real Page object and gives
 * that page's size to the nested page shadow, which answers getWidth and getHeight from it. The
 * constructor must succeed before any page is opened, and rendering and closing do nothing.
 */
package ae.zalbenor.testing

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadow.api.Shadow
import java.io.FileInputStream
import java.io.IOException

/**
 * The system's PDF renderer, whose native code Robolectric's SDK 35 runtime lacks: it reads the pages
 * and their sizes (MediaBox) from the file and draws nothing.
 */
@Implements(PdfRenderer::class)
class HostPdfRenderer {
    /**
     * The renderer instance this shadow is attached to; openPage passes it to each Page
     * constructor.
     */
    @RealObject
    private lateinit var real: PdfRenderer
    /**
     * Entries are in file order, so the list index is the page index.
     */
    private var sizes: List<Pair<Int, Int>> = emptyList()

    @Implementation
    fun __constructor__(input: ParcelFileDescriptor) {
        // ISO-8859-1 maps every byte value to one character, so binary streams decode without
        // error and the regex can scan the whole file.
        val text = String(FileInputStream(input.fileDescriptor).readBytes(), Charsets.ISO_8859_1)
        // Each match needs "/Type /Page" as a whole word, so "/Pages" is skipped, and then a
        // MediaBox before any '>'. The box must start at 0 0 and have integer sizes: "/Type /Page
        // /MediaBox [0 0 612 792]" yields 612 to 792.
        sizes = Regex("/Type\\s*/Page\\b[^>]*?/MediaBox\\s*\\[\\s*0 0 (\\d+) (\\d+)").findAll(text)
            .map { it.groupValues[1].toInt() to it.groupValues[2].toInt() }.toList()
        // A missing header or zero matched pages both end construction with an IOException.
        if (!text.startsWith("%PDF") || sizes.isEmpty()) throw IOException("not a PDF document")
    }

    @Implementation
    fun getPageCount(): Int = sizes.size

    /**
     * The nested shadow's constructor is a no-op, so the size is set right after creation; an
     * index outside the list throws from sizes[index].
     */
    @Implementation
    fun openPage(index: Int): PdfRenderer.Page =
        Shadow.newInstance(PdfRenderer.Page::class.java, arrayOf(PdfRenderer::class.java, Int::class.javaPrimitiveType), arrayOf(real, index))
            .also { Shadow.extract<HostPdfPage>(it).size = sizes[index] }

    @Implementation
    fun close() = Unit

    @Implements(PdfRenderer.Page::class)
    class HostPdfPage {
        /**
         * Stays 0 to 0 until openPage assigns it.
         */
        var size = 0 to 0

        @Implementation
        fun __constructor__(renderer: PdfRenderer, index: Int) = Unit

        @Implementation
        fun getWidth(): Int = size.first

        @Implementation
        fun getHeight(): Int = size.second

        /**
         * The bitmap is left as the caller allocated it.
         */
        @Implementation
        fun render(destination: Bitmap, clip: Rect?, transform: Matrix?, mode: Int) = Unit

        @Implementation
        fun close() = Unit
    }
}
