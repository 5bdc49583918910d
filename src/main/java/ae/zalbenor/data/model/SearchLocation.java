package ae.zalbenor.data.model;

/**
 * A location found by the location search: its id, display name and path (the names of the
 * locations above it).
 */
public class SearchLocation {
    private final String id;
    private final String name;
    private final String path;

    public SearchLocation(String id, String name, String path) {
        this.id = id;
        this.name = name;
        this.path = path;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }
}
