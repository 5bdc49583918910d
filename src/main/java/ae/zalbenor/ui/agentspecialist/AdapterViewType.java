/*
 * Lists the cell kinds; each constant's ordinal serves as the adapter's view type.
 */
package ae.zalbenor.ui.agentspecialist;

public enum AdapterViewType {
        AREA_SPECIALIST_CELL,
        EMAIL_LEAD_CELL,
        CALL_LEAD_CELL
}
