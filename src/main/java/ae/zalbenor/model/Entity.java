package ae.zalbenor.model;

/**
 * Marker type with no members, used to tag model objects.
 */
public interface Entity {
  // Marker interface
}
