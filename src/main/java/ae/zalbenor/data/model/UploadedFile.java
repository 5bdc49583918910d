/*
 * Tracks one verification document attached to a property. The property id and document kind are
 * fixed, while the file name, path and expiration date are filled in later by updateFile.
 * localFilePath is set only at construction. Equality and hashing leave it out.
 */
package ae.zalbenor.data.model;

import java.util.Date;
import java.util.Objects;

public class UploadedFile {

    private final String propertyId;
    private final VerificationDocument verificationDocument;

    private Date expirationDate;
    private String fileName;
    private String filePath;
    private String localFilePath;

    public UploadedFile(String propertyId, VerificationDocument verificationDocument, String localFilePath) {
        this.propertyId = propertyId;
        this.localFilePath = localFilePath;
        this.verificationDocument = verificationDocument;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || UploadedFile.class != o.getClass()) return false;
        UploadedFile that = (UploadedFile) o;
        // localFilePath takes no part in equality or in hashCode. Two instances pointing at
        // different local files still count as equal if every other field matches.
        return Objects.equals(propertyId, that.propertyId) && Objects.equals(fileName, that.fileName) && Objects.equals(filePath, that.filePath) && Objects.equals(expirationDate, that.expirationDate) && verificationDocument == that.verificationDocument;
    }

    public Date getExpirationDate() {
        return expirationDate;
    }

    /**
     * The local path takes precedence over fileName. For example, "a/photo.front.jpg" gives "jpg",
     * "scan" gives "", and "name." gives "" because the substring after the last dot is empty.
     */
    public String getExtension() {
        String fileName = localFilePath != null ? localFilePath : this.fileName;

        if (fileName == null)
            return "";

        int index = fileName.lastIndexOf('.');

        return index == -1 ? "" : fileName.substring(index + 1);
    }

    public String getFileName() {
        return fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getLocalFilePath() {
        return localFilePath;
    }

    public String getPropertyId() {
        return propertyId;
    }

    public VerificationDocument getVerificationDocument() {
        return verificationDocument;
    }

    @Override
    public int hashCode() {
        return Objects.hash(propertyId, fileName, filePath, expirationDate, verificationDocument);
    }

    /**
     * These three fields feed equals and hashCode. Calling this on an object already stored in a
     * hash-based collection changes its hash code.
     */
    public void updateFile(String fileName, String filePath, Date expirationDate) {
        this.fileName = fileName;
        this.filePath = filePath;
        this.expirationDate = expirationDate;
    }
}
