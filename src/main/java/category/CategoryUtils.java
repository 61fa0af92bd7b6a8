package category;

import android.content.Context;

import app.util.AppUtils;

/** Ledger category names by type code (income 10+i, expense 100+10*category+sub). */
public final class CategoryUtils {
    private CategoryUtils() {
    }

    /** "Category" or "Category,Sub-category", as the statistics labels show it. */
    public static String getCategoryName(Context context, int code) {
        return AppUtils.getRepeatLabel(context, code);
    }
}
