/*
 * Stand-in for the chart library's axis value formatter (MPAndroidChart's ValueFormatter; the
 * chart library is not served here): turns an axis value into its label. The statistics time
 * chart shows its values as plain rows, labelled through this formatter.
 */
package charts;

public abstract class LabelFormatter {
    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }
}
