package historylist;

/** One row of the history list: "expression\n=result", the time it was calculated and its remark. */
public class HistoryItem {
    public String content;
    public String time;
    public String note = "";
}
