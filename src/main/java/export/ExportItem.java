package export;

import java.util.List;

/** One value of the export sheet that can be ticked into the expression (a history result). */
public class ExportItem {
    public String text;
    public boolean selected;

    public ExportItem(String text) {
        this.text = text;
    }

    /** The ticked values joined with "+", or null when none is ticked. */
    public static String joinSelected(List items) {
        StringBuilder sb = new StringBuilder();
        for (Object o : items) {
            ExportItem item = (ExportItem) o;
            if (item.selected) {
                if (sb.length() > 0) {
                    sb.append('+');
                }
                sb.append(item.text);
            }
        }
        return sb.length() > 0 ? sb.toString() : null;
    }
}
