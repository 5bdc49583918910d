/* Stand-in for the app's backend, which cannot be had here: writes a minimal, valid one-page
 * PDF 1.4 (catalog, pages, page, two base fonts, one content stream) with exact xref offsets, used
 * for the listing marketing report. */
package ae.zalbenor.backend;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

final class Pdf {
    private Pdf() {}

    private static final int MAX_LINES = 58;

    /** One A4 page: a bold heading then the lines, wrapped at 88 characters. */
    static byte[] document(String heading, List<String> lines) {
        List<String> wrapped = new ArrayList<>();
        for (String line : lines) wrapped.addAll(wrap(line, 88));
        StringBuilder content = new StringBuilder("BT\n/F2 16 Tf\n50 790 Td\n(").append(escape(heading)).append(") Tj\n/F1 11 Tf\n0 -28 Td\n");
        for (int i = 0; i < Math.min(MAX_LINES, wrapped.size()); i++) {
            content.append(i == 0 ? "" : "0 -15 Td\n").append('(').append(escape(wrapped.get(i))).append(") Tj\n");
        }
        content.append("ET\n");
        byte[] stream = content.toString().getBytes(StandardCharsets.ISO_8859_1);

        String[] objects = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R /F2 5 0 R >> >> /Contents 6 0 R >>",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica-Bold /Encoding /WinAnsiEncoding >>",
            null, // content stream, written below
            "<< /Producer (leadtracker backend stand-in) /Title (" + escape(heading) + ") >>",
        };
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        write(out, "%PDF-1.4\n%\u00e2\u00e3\u00cf\u00d3\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = out.size();
            write(out, (i + 1) + " 0 obj\n");
            if (objects[i] == null) {
                write(out, "<< /Length " + stream.length + " >>\nstream\n");
                out.writeBytes(stream);
                write(out, "endstream");
            } else {
                write(out, objects[i]);
            }
            write(out, "\nendobj\n");
        }
        int xref = out.size();
        StringBuilder x = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int off : offsets) x.append(String.format("%010d 00000 n \n", off));
        x.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R /Info ").append(objects.length)
                .append(" 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        write(out, x.toString());
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String s) { out.writeBytes(s.getBytes(StandardCharsets.ISO_8859_1)); }

    /** PDF string escaping; characters outside Latin-1 become '?'. */
    private static String escape(String s) {
        // Text is written as Latin-1 bytes, but the fonts declare WinAnsiEncoding. A character
        // that WinAnsi can show but Latin-1 lacks, such as the euro sign, becomes '?'.
        StringBuilder b = new StringBuilder();
        for (char c : s.toCharArray()) {
            if (c == '\\' || c == '(' || c == ')') b.append('\\').append(c);
            else if (c < 32) b.append(' ');
            else b.append(c > 255 ? '?' : c);
        }
        return b.toString();
    }

    private static List<String> wrap(String line, int width) {
        List<String> out = new ArrayList<>();
        String rest = line;
        while (rest.length() > width) {
            int cut = rest.lastIndexOf(' ', width);
            if (cut <= 0) cut = width;
            out.add(rest.substring(0, cut));
            rest = "    " + rest.substring(cut).trim();
        }
        out.add(rest);
        return out;
    }
}
