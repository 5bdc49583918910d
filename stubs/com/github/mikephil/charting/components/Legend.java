/* Stand-in for MPAndroidChart (not served by the registry): only the members this app calls. */
package com.github.mikephil.charting.components;

/** The row of colour keys and data set labels drawn under the chart while enabled. */
public class Legend extends ComponentBase {
}
