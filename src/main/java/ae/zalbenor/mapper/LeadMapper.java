/*
 * Maps call-lead and email-lead responses into CallLead and EmailLead models, either one at a time
 * or as a list. Call leads get an international-format phone number and, when the app holds the
 * contacts permission, the matching device contact name. Email leads are joined with properties
 * built by a fresh PropertyMapper from the response includes. Single-item parsers pass 1 as the
 * total count, while list parsers pass the response's total to every item.
 */
package ae.zalbenor.mapper;

import ae.zalbenor.data.model.CallLead;
import ae.zalbenor.data.model.CallLeadStatus;
import ae.zalbenor.data.model.EmailLead;
import ae.zalbenor.data.model.Property;
import ae.zalbenor.data.network.model.leads.CallLeadItem;
import ae.zalbenor.data.network.model.leads.CallLeadResponse;
import ae.zalbenor.data.network.model.leads.CallsLeadsResponse;
import ae.zalbenor.data.network.model.leads.EmailLeadItem;
import ae.zalbenor.data.network.model.leads.EmailLeadResponse;
import ae.zalbenor.data.network.model.leads.EmailsLeadsResponse;
import ae.zalbenor.utils.PermissionEnum;
import ae.zalbenor.utils.DeviceManager;
import ae.zalbenor.utils.PhoneNumberFormatter;

import timber.log.Timber;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class LeadMapper {

  private final PhoneNumberFormatter phoneFormatter;

  private final DeviceManager contactUtils;

  /**
   * One formatter is shared by every date parse on this instance; SimpleDateFormat keeps internal
   * state between calls, so one mapper should not parse on several threads at once.
   */
  private final SimpleDateFormat dateFormat;

  public LeadMapper(DeviceManager utils, PhoneNumberFormatter phoneFormatter) {
    this.phoneFormatter = phoneFormatter;
    this.contactUtils = utils;
    dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault());
  }

  private CallLead toCallLead(CallLeadItem item, boolean hasContactPermission, int totalCalls) {
    CallLead.Builder callLeadBuilder = CallLead.builder()
        .withCallId(item.getCallId())
        .withPhoneNumber(item.getPhoneNumber())
        .withStatus(CallLeadStatus.fromJsonStatus(item.getStatus()))
        .withRecordingUrl(item.getRecordingUrl())
        .withCallDuration(item.getCallDuration())
            .withNote(item.getNote())
            .withTotalCallLeads(totalCalls)
        .withFormattedPhoneNumber(phoneFormatter.toInternationalFormat(item.getPhoneNumber()));
    // The lookup strips the country code first, so the number is matched in its local form;
    // without the permission no contact name is set.
    if (hasContactPermission) {
      String contact =
          contactUtils.getContactName(phoneFormatter.stripCountryCode(item.getPhoneNumber()));
      callLeadBuilder.withContactName(contact);
    }
    // An unparseable date is logged and the call date is left unset; the lead is still returned.
    try {
      callLeadBuilder.withCallDate(dateFormat.parse(item.getCallDate()));
    } catch (ParseException e) {
      Timber.e(e, "Error parsing date %s for call %d",
          item.getCallDate(), item.getCallId());
    }
    return callLeadBuilder.build();
  }

  private EmailLead toEmailLead(EmailLeadItem item, Map<String, Property> properties,
      int totalleads) {
    EmailLead.Builder emailLeadBuilder = EmailLead.builder()
        .withId(item.getId())
        .withName(item.getName())
        .withPhone(item.getPhone())
        .withEmail(item.getEmail())
        .withMessage(item.getMessage())
        .withComment( item.getComment())
        .withRead(item.isRead())
            .withTotalLeads(totalleads);

    // A property id missing from the map gives a null property.
    if (item.hasProperty()) {
      emailLeadBuilder.withProperty(properties.get(item.getPropertyId()));
    }
    try {
      emailLeadBuilder.withDate(dateFormat.parse(item.getDateTime()));
    } catch (ParseException e) {
      Timber.e(e, "Error parsing date %s for call %d", item.getDateTime(), item.getId());
    }
    return emailLeadBuilder.build();
  }

  public CallLead parseCallLead(CallLeadResponse response) {
    // The permission is checked on every call here, while parseCallLeads checks it once per
    // response for all items.
    boolean hasRequiredPermission =
        contactUtils.hasPermission(PermissionEnum.READ_CONTACTS);
    return toCallLead(response.getCallLeadItem(), hasRequiredPermission, 1);
  }

  public EmailLead parseEmailLead(EmailLeadResponse response) {
    // A new PropertyMapper starts with empty indexes, so only this response's includes are used.
    Map<String, Property> propertiesMap = new PropertyMapper()
        .toPropertyMap(response.getIncludes());
    return toEmailLead(response.getEmailLeadItem(), propertiesMap, 1);
  }

  public List<CallLead> parseCallLeads(CallsLeadsResponse response) {
    List<CallLead> callLeads = new ArrayList<>();
    boolean hasRequiredPermission = contactUtils
        .hasPermission(PermissionEnum.READ_CONTACTS);
    // Every item gets the response-wide total, not its position; for a response with 40 total
    // calls and 20 items, each lead carries 40.
    for (CallLeadItem item : response.getCalls()) {
      callLeads.add(toCallLead(item, hasRequiredPermission, response.getTotalCalls()));
    }
    return callLeads;
  }

  public List<EmailLead> parseEmailLeads(EmailsLeadsResponse response) {
    Map<String, Property> propertiesMap = new PropertyMapper()
        .toPropertyMap(response.getIncludes());
    List<EmailLead> emailLeads = new ArrayList<>();
    for (EmailLeadItem item : response.getEmailsLead()) {
      emailLeads.add(toEmailLead(item, propertiesMap, response.getTotalEmails()));
    }
    return emailLeads;
  }
}
