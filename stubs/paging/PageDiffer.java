// Stands in for paging's AsyncPagingDataDiffer submit bookkeeping (private in paging-runtime): the
// adapter and the id of the latest submission.
package paging;

import androidx.paging.PagingDataAdapter;

import java.util.concurrent.atomic.AtomicInteger;

public class PageDiffer {
    public final PagingDataAdapter adapter;
    public final AtomicInteger submitCounter = new AtomicInteger();

    public PageDiffer(PagingDataAdapter adapter) {
        this.adapter = adapter;
    }
}
