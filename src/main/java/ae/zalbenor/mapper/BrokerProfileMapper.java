/*
 * Converts broker responses into BrokerProfile objects in three shapes: a full profile from a
 * single profile response, a filtered broker list, and an unfiltered basic list. Only the filtered
 * path uses shared state. indexUsers fills the brokerProfiles map from "user" includes, and
 * mapBrokerList reads it to keep only brokers whose user is active. The map is never cleared, so
 * users indexed by an earlier call on the same instance still count later.
 */
package ae.zalbenor.mapper;

import ae.zalbenor.data.model.BrokerProfile;
import ae.zalbenor.data.network.model.agents.BrokerListResponse;
import ae.zalbenor.data.network.model.brokerprofile.BrokerProfileResponse;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BrokerProfileMapper {

  /**
   * Lookup by user id built from includes; of each stored profile only the active flag is read
   * afterwards.
   */
  private Map<String, BrokerProfile> brokerProfiles;

  public BrokerProfileMapper() {
    brokerProfiles = new HashMap<>();
  }

  private void indexUsers(List<BrokerListResponse.Data> included) {
    for (BrokerListResponse.Data include : included) {
      switch (include.getType()) {
        // Keyed by the include's own id, which mapBrokerList matches against each data entry's
        // user id; other include types are skipped.
        case "user":
          //Store the user for use when parsing further down
          brokerProfiles.put(include.getId(), BrokerProfile.builder()
                  .withName(include.getName())
                  .withPhone(include.getPhone())
                  .withUserId(include.getUserId())
                  .withActive(include.isActive())
                  .withAgentId(include.getId())
                  .build());
          break;
      }
    }
  }

  public BrokerProfile mapProfile(BrokerProfileResponse brokerProfileResponse) {
    BrokerProfile.Builder profileBuilder = BrokerProfile.builder()
            .withCompanyName(brokerProfileResponse.getClientCompany())
            .withBrokerCompanyName(brokerProfileResponse.getBrokerCompanyName())
            .withBrokerId(brokerProfileResponse.getBrokerId())
            .withUserId(brokerProfileResponse.getUserId())
            .withAgentId(brokerProfileResponse.getAgentTypeId())
            .withClientId(brokerProfileResponse.getClientId())
            .withName(brokerProfileResponse.getName())
            .withEmail(brokerProfileResponse.getEmail())
            .withPhone(brokerProfileResponse.getPhone())
            .withLocationId(brokerProfileResponse.getLocationId())
            .withVerified(brokerProfileResponse.isVerified())
            .withCallEnabled(brokerProfileResponse.isCallsEnabled())
            .withTrendsEnabled(brokerProfileResponse.isTrendsEnabled())
            .withHasAdminRole(brokerProfileResponse.hasAdminRole())
            .withHasChatAllowed(brokerProfileResponse.hasChatEnabled())
            .withHasLiveViewingEnabled(brokerProfileResponse.hasLiveViewingEnabled());
    // Picture URLs are set only when the response reports them; otherwise the builder keeps its
    // defaults.
    if (brokerProfileResponse.hasPicture()) {
      profileBuilder.withPictureUrl(brokerProfileResponse.getPictureUrl());
    }
    if (brokerProfileResponse.hasDesktopPicture()) {
      profileBuilder.withDesktopPictureUrl(brokerProfileResponse.getDesktopPictureUrl());
    }
    return profileBuilder.build();
  }

  public List<BrokerProfile> mapBrokerList(BrokerListResponse brokerListResponse) {
    List<BrokerProfile> brokerProfileList = new ArrayList<>();
    // The includes must be indexed before the loop, since the filter below reads the map.
    indexUsers(brokerListResponse.getIncludes());
    for (BrokerListResponse.Data data : brokerListResponse.getData()) {
      // A data entry is kept only when it has a non-empty user id, that id was indexed, and the
      // indexed user is active. For example, a broker whose user include is inactive is dropped.
      // The result's agent id is the data entry's own id.
      if (!TextUtils.isEmpty(data.getUserId()) && brokerProfiles.containsKey((data.getUserId()))
              && brokerProfiles.get(data.getUserId()).isActive()) {
        BrokerProfile.Builder profileBuilder = BrokerProfile.builder();
        profileBuilder.withName(data.getName())
                .withEmail(data.getEmail())
                .withPhone(data.getPhone())
                .withUserId(data.getUserId())
                .withAgentId(data.getId());
        brokerProfileList.add(profileBuilder.build());
      }
    }

    return brokerProfileList;
  }

  /*
   * This method maps a broker list where each item only has basic information
   */
  public List<BrokerProfile> mapBrokerListByAgent(BrokerListResponse response) {
    List<BrokerProfile> brokerProfileList = new ArrayList<>();
    // Unlike mapBrokerList, no includes are read and nothing is filtered out, and the data entry's
    // id goes into the user id rather than the agent id.
    for (BrokerListResponse.Data data : response.getData()) {
      BrokerProfile.Builder profileBuilder = BrokerProfile.builder();
      profileBuilder.withName(data.getName())
              .withEmail(data.getEmail())
              .withPhone(data.getPhone())
              .withUserId(data.getId());

      brokerProfileList.add(profileBuilder.build());
    }
    return brokerProfileList;
  }
}
