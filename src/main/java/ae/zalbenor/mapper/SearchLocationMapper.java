/*
 * Maps each location of a search location response, in order, to a SearchLocation holding its id,
 * name and path; an empty location list gives an empty list.
 */
package ae.zalbenor.mapper;

import ae.zalbenor.data.model.SearchLocation;
import ae.zalbenor.data.network.model.searchLocation.SearchLocationResponse;

import java.util.ArrayList;
import java.util.List;

public class SearchLocationMapper {

    public List<SearchLocation> toSearchLocations(SearchLocationResponse response) {
        List<SearchLocation> searchLocations = new ArrayList<>();
        for (SearchLocationResponse.Data data : response.getLocations()) {
            searchLocations.add(new SearchLocation(data.getId(), data.getName(), data.getPath()));
        }
        return searchLocations;
    }
}
