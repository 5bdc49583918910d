/*
 * Holds a list of relationship ids and returns the same list reference it was given.
 */
package ae.zalbenor.data.network.model;

import java.util.List;

public class PropertyRelationshipsAttribute {

	private final List<String> ids;

	public PropertyRelationshipsAttribute(List<String> ids) {
		this.ids = ids;
	}

	public List<String> getIds() {
		return ids;
	}
}
