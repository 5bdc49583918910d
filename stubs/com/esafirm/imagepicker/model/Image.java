/* Stand-in for esafirm ImagePicker (not served by the registry): only the members this app calls. */
package com.esafirm.imagepicker.model;

/** A picked image: an id, a display name and the path of a local file holding it. */
public class Image {
    private long id;
    private String name;
    private String path;

    public Image(long id, String name, String path) {
        this.id = id;
        this.name = name;
        this.path = path;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Image)) return false;
        Image other = (Image) o;
        return path == null ? other.path == null : path.equals(other.path);
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.hashCode();
    }

    @Override
    public String toString() {
        return "Image{id=" + id + ", name='" + name + "', path='" + path + "'}";
    }
}
