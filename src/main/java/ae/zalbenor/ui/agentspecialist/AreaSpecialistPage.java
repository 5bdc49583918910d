/*
 * Pager item type: its constructor accepts a title and info text, and the class holds no fields.
 */
package ae.zalbenor.ui.agentspecialist;

public class AreaSpecialistPage {

    public AreaSpecialistPage(String title, String info) {
    }
}
