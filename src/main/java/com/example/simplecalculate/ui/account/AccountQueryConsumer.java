package com.example.simplecalculate.ui.account;

import com.example.simplecalculate.data.AccountSummary;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.functions.Consumer;
import stats.AccountItem;

/**
 * Puts the rows of an AccountViewModel query into its LiveData. mode 0: records (income →
 * detailLiveData, expense → totalLiveData); 1: per-year sums (income → incomeLiveData, expense →
 * expenseLiveData); 2: per-month sums as AccountItem (income → expenseListLiveData, expense →
 * incomeListLiveData, the names are crossed as the readers expect), then each month's days; 3: per-category sums (income →
 * listLiveData, expense → balanceLiveData).
 */
public final class AccountQueryConsumer implements Consumer<Object> {
    public final AccountViewModel viewModel;
    public final int type;
    public final int mode;

    public AccountQueryConsumer(AccountViewModel viewModel, int type, int mode) {
        this.viewModel = viewModel;
        this.type = type;
        this.mode = mode;
    }

    @Override
    public void accept(Object result) {
        List rows = (List) result;
        switch (mode) {
            case 0:
                (type == 0 ? viewModel.detailLiveData : viewModel.totalLiveData).setValue(rows);
                break;
            case 1:
                (type == 0 ? viewModel.incomeLiveData : viewModel.expenseLiveData).setValue(rows);
                break;
            case 2: {
                ArrayList<AccountItem> months = new ArrayList<>();
                for (Object row : rows) {
                    AccountSummary summary = (AccountSummary) row;
                    AccountItem item = new AccountItem();
                    item.period = summary.name;
                    item.amount = summary.total;
                    months.add(item);
                }
                (type == 0 ? viewModel.expenseListLiveData : viewModel.incomeListLiveData).setValue(months);
                // Each month's per-day sums, shown when the month row is expanded.
                for (int i = 0; i < months.size(); i++) {
                    viewModel.loadDailyDetails(type, i);
                }
                break;
            }
            default:
                (type == 0 ? viewModel.getListLiveData() : viewModel.balanceLiveData).setValue(rows);
                break;
        }
    }
}
