// Stands in for paging's AsyncPagingDataDiffer.submitData block (private): collects the data into the
// adapter unless a newer submission came meanwhile.
package paging;

import androidx.paging.PagingData;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public class SubmitDataBlock implements Function2<Object, Continuation, Object> {
    private final PageDiffer differ;
    private final int submitId;
    private final PagingData data;

    public SubmitDataBlock(PageDiffer differ, int submitId, PagingData data, Continuation completion) {
        this.differ = differ;
        this.submitId = submitId;
        this.data = data;
    }

    @Override
    public Object invoke(Object scope, Continuation continuation) {
        if (differ.submitCounter.get() != submitId) {
            return Unit.INSTANCE;
        }
        return differ.adapter.submitData(data, continuation);
    }
}
