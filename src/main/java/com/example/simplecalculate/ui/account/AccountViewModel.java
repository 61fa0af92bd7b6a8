/*
 * Holds the LiveData behind the account pages and fills it from Room queries over the dataAccount
 * table. Every query is limited to account_name "default". Each load method binds a
 * RoomSQLiteQuery and wraps it in an RxRoom flowable that re-runs when the named table changes.
 * The query runs on the io scheduler, and its rows go on the main thread to AccountQueryConsumer
 * or DailyDetailConsumer along with a mode number. Every subscription is added to disposables,
 * which onCleared disposes. Config state is one ConfigData object inside configLiveData that is
 * changed in place, and several public fields are aliases for the same holders.
 */
package com.example.simplecalculate.ui.account;

import timber.log.Timber;
import android.app.Application;

import com.example.simplecalculate.data.AccountDao;
import com.example.simplecalculate.data.AccountDatabase;
import com.example.simplecalculate.data.AccountQueryCallable;
import com.example.simplecalculate.data.ConfigData;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import stats.AccountItem;
import util.ViewUtils;
import util.AppFormats;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.room.RoomSQLiteQuery;
import androidx.room.rxjava3.RxRoom;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 账目ViewModel
 */
public final class AccountViewModel extends AndroidViewModel {
	/**
	 * Created lazily by getConfigLiveData() and null until its first call, so read it through that
	 * method.
	 */
	public MutableLiveData configLiveData;
	public MutableLiveData balanceLiveData;
	public MutableLiveData totalLiveData;
	public MutableLiveData detailLiveData;
	public MutableLiveData incomeLiveData;
	public MutableLiveData expenseLiveData;
	/**
	 * Created lazily with an empty list by getListLiveData(), and null until then.
	 */
	public MutableLiveData listLiveData;
	public MutableLiveData yearTotalLiveData;
	public MutableLiveData incomeListLiveData;
	public MutableLiveData expenseListLiveData;
	/**
	 * Owns every query subscription started here, including the ones also tracked in
	 * monthSubscriptions and categorySubscriptions.
	 */
	public final CompositeDisposable disposables = new CompositeDisposable();
	/** The live month-totals query of each type (0 expense, 1 income); a new year replaces it. */
	private final Disposable[] monthSubscriptions = new Disposable[2];
	/** The live category-totals query of each type; a new year replaces it. */
	private final Disposable[] categorySubscriptions = new Disposable[2];
	/**
	 * Built for this view model in the constructor; its accountDao supplies both the DAO and the
	 * database that each flowable observes.
	 */
	public final AccountDatabase repository;
	/** The record being shown or edited (DetailFragment); selectedData is the same holder. */
	public MutableLiveData summaryLiveData;
	public MutableLiveData selectedData;
	/** Expense records (TransactionListFragment): the same holder as totalLiveData. */
	public MutableLiveData totalsLiveData;
	/** The same expense records, as TypedDelegate 17 reads them on a row tap. */
	public MutableLiveData accounts;
	/** The repository under the name the click dispatcher uses. */
	public final AccountDatabase dataSource;
	/** The yearly expense report's names for expenseLiveData, balanceLiveData and incomeListLiveData. */
	public MutableLiveData expenseYearData;
	public MutableLiveData yearBalanceData;
	public MutableLiveData yearIncomeData;

	/**
	 * Every list holder except listLiveData starts with an empty list, so its value is not null
	 * before the first query answers; loadDailyDetails calls size() on one right away. The alias
	 * fields get the same objects, so a value set through either name reaches observers of both.
	 */
	public AccountViewModel(Application application) {
		super(application);
		repository = new AccountDatabase(application);
		dataSource = repository;
		balanceLiveData = new MutableLiveData(new ArrayList<>());
		totalLiveData = new MutableLiveData(new ArrayList<>());
		detailLiveData = new MutableLiveData(new ArrayList<>());
		incomeLiveData = new MutableLiveData(new ArrayList<>());
		expenseLiveData = new MutableLiveData(new ArrayList<>());
		yearTotalLiveData = new MutableLiveData(new ArrayList<>());
		incomeListLiveData = new MutableLiveData(new ArrayList<>());
		expenseListLiveData = new MutableLiveData(new ArrayList<>());
		summaryLiveData = new MutableLiveData(new com.example.simplecalculate.data.AccountData());
		selectedData = summaryLiveData;
		totalsLiveData = totalLiveData;
		accounts = totalLiveData;
		expenseYearData = expenseLiveData;
		yearBalanceData = balanceLiveData;
		yearIncomeData = incomeListLiveData;
	}

	public final MutableLiveData getConfigLiveData() {
		if (configLiveData == null) {
			configLiveData = new MutableLiveData();
			// Built only on the first call, from fixed values and the current
			// AppFormats.yearKey(), not read from storage; later calls return the same holder and
			// the same ConfigData object.
			ConfigData storedConfig = new ConfigData(AppFormats.yearKey(), 0, 2, 5, false ,0, 0, 0, "", 0, true, 9, 2719737);
			configLiveData.setValue(storedConfig);
		}
		return configLiveData;
	}

	/** Same holder as getConfigLiveData(). */
	public final MutableLiveData getConfig() {
		return getConfigLiveData();
	}

	public final MutableLiveData getConfigData() {
		return getConfigLiveData();
	}

	public final String getAccountYear() {
		return getAccountYear2();
	}

	/** Which records the pages show: true for expenses, false for income (same as setAccountTag2). */
	public final void updateAccountTag(boolean expense) {
		setAccountTag2(expense);
	}

	public final void setYearMode(boolean expense) {
		setAccountTag2(expense);
	}

	/*获取自定义主题色*/
	public final int getCustomThemeColor(){
		return ((ConfigData) getConfigLiveData().getValue()).getThemeCustomColor();
	}
	public final int getThemeType2(){
		return ((ConfigData) getConfigLiveData().getValue()).getThemeType();
	}

	public final MutableLiveData getListLiveData() {
		if (listLiveData == null) {
			listLiveData = new MutableLiveData();
			ArrayList items = new ArrayList<>();
			listLiveData.setValue(items);
		}
		return listLiveData;
	}

	public final int getAccountUnit2() {
		return ((ConfigData) getConfigLiveData().getValue()).getAccountUnit();
	}

	public final String getAccountYear2() {
		return ((ConfigData) getConfigLiveData().getValue()).getAccountYear();
	}

	public final void loadAccounts(int type) {
		AccountDao dao = repository.accountDao;
		// 触发查询对象池的初始化
		TreeMap queryPool = RoomSQLiteQuery.queryPool;
		RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM dataAccount WHERE type_tag=? AND account_name=? LIMIT 1000", 2);
		query.bindLong(1, type);
		query.bindString(2, "default");
		// A live query of up to 1000 records of one type_tag. Each call adds another subscription
		// instead of replacing an earlier one, and each stays active until onCleared.
		disposables.add(RxRoom.createFlowable(dao.database, new String[]{"dataAccount"}, new AccountQueryCallable(dao, query, 6))
			.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new AccountQueryConsumer(this, type, 0)));
	}

	/**
	 * 按天统计列表中指定月份的收支
	 * @param type 类型
	 * @param listSize 列表中的位置
	 */
	public final void loadDailyDetails(int type, int listSize) {
		// Type 0 reads the expense month list; any other value reads the income list.
		List list = (List) (type == 0 ? expenseListLiveData : incomeListLiveData).getValue();
		int size = list.size();
		// Only an index inside the list and below 12 loads anything. With 5 months listed,
		// listSize 3 reads the fourth item, while 5 or -1 do nothing.
		if (listSize >= 0 && listSize < size && listSize < 12) {
			// The period must be in the yyyy-MM form that strftime('%Y-%m') produces, or the
			// comparison in the query matches no rows.
			String month = ((AccountItem) list.get(listSize)).period;
			AccountDao dao = repository.accountDao;
			TreeMap queryPool = RoomSQLiteQuery.queryPool;
			RoomSQLiteQuery query = acquire(3,
				"SELECT strftime('%Y-%m-%d',String_time) As strDate,SUM(money) AS sumMoney FROM dataaccount WHERE type_tag=? AND account_name=? AND strftime( '%Y-%m', String_time )=? GROUP BY strftime( '%Y-%m-%d', String_time )");
			query.bindLong(1, type);
			query.bindString(2, "default");
			if (month == null) {
				query.bindNull(3);
			} else {
				query.bindString(3, month);
			}
			// take(1) makes this a one-shot read: the flowable completes after its first result,
			// so later table changes don't re-run it. The consumer receives the same list, index
			// and type.
			disposables.add(RxRoom.createFlowable(dao.database, new String[]{"dataaccount"}, new AccountQueryCallable(dao, query, 4)).take(1)
				.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DailyDetailConsumer(this, list, listSize, type)));
		}
	}

	public final void loadMonthlyTotals(int type, String year) {
		AccountDao dao = repository.accountDao;
		TreeMap queryPool = RoomSQLiteQuery.queryPool;
		RoomSQLiteQuery query = acquire(3,
			"SELECT strftime('%Y-%m',String_time) As strDate,SUM(money) AS sumMoney FROM dataaccount WHERE type_tag=? AND account_name=? AND strftime( '%Y', String_time )=? GROUP BY strftime( '%Y-%m', String_time )");
		query.bindLong(1, type);
		query.bindString(2, "default");
		if (year == null) {
			query.bindNull(3);
		} else {
			query.bindString(3, year);
		}
		// Removing the previous month-totals query of this type from the composite also disposes
		// it, so only one year per type stays live. The type must be 0 or 1 to index the array.
		if (monthSubscriptions[type] != null) {
			disposables.remove(monthSubscriptions[type]);
		}
		// The new subscription is kept in the assignment so that the next call for this type can
		// remove it.
		disposables.add(monthSubscriptions[type] = RxRoom.createFlowable(dao.database, new String[]{"dataaccount"}, new AccountQueryCallable(dao, query, 3))
			.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new AccountQueryConsumer(this, type, 2)));
	}

	/**
	 * 载入指定年份收支
	 * @param strYear yyyy 格式年份
	 */
	public final void loadYearlyTotals(String strYear) {
		// Both calls get the same year. An empty strYear falls back to AppFormats.yearKey(). The two conditions
		// are written in opposite order but pick the same value.
		loadMonthlyTotals(0, ViewUtils.isNotEmpty(strYear) ? strYear : AppFormats.yearKey());
		loadMonthlyTotals(1, !ViewUtils.isNotEmpty(strYear) ? AppFormats.yearKey() : strYear);
	}

	public final void loadCategoryTotals(int type, String year) {
		String strYear = year;
		// An empty year falls back to AppFormats.yearKey() before it is logged and bound.
		if(!ViewUtils.isNotEmpty(strYear))strYear=AppFormats.yearKey();
		Object[] args0 = {type,strYear};
		Timber.d( "类型：%s，查询每年各类的费用总额的年份：%s", args0);
		AccountDao dao = repository.accountDao;
		TreeMap queryPool = RoomSQLiteQuery.queryPool;
		// Totals per type_detail for one year, counting only type_detail values of 10 and above.
		RoomSQLiteQuery query = acquire(3,
			"SELECT type_detail AS strDate,SUM(money) as sumMoney FROM dataAccount WHERE type_tag=? AND account_name=? AND strftime( '%Y', String_time )=? AND type_detail>=10 GROUP BY type_detail;");
		query.bindLong(1, type);
		query.bindString(2, "default");
		if (strYear == null) {
			query.bindNull(3);
		} else {
			query.bindString(3, strYear);
		}
		// As in loadMonthlyTotals, the earlier category query of this type is removed and thereby
		// disposed, so a year change leaves one live query per type.
		if (categorySubscriptions[type] != null) {
			disposables.remove(categorySubscriptions[type]);
		}
		disposables.add(categorySubscriptions[type] = RxRoom.createFlowable(dao.database, new String[]{"dataAccount"}, new AccountQueryCallable(dao, query, 5))
			.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new AccountQueryConsumer(this, type, 3)));
	}
	/**
	 * Loads category totals for type 0 and type 1 for the same year, applying the empty-year
	 * fallback before each call.
	 */
	public final void loadCategoryTotalsForBothTypes(String strYear) {
		String strOut = strYear;
		if(!ViewUtils.isNotEmpty(strOut))strOut=AppFormats.yearKey();
		loadCategoryTotals(0, strOut);
		String strIn = strYear;
		if(!ViewUtils.isNotEmpty(strIn))strIn=AppFormats.yearKey();
		loadCategoryTotals(1, strIn);
	}

	/**
	 * 按年份查询支出/收入统计
	 * @param type 收入/支出类型
	 */
	public final void loadYearTotals(int type) {
		AccountDao dao = repository.accountDao;
		TreeMap queryPool = RoomSQLiteQuery.queryPool;
		RoomSQLiteQuery query = acquire(2,
			"SELECT strftime('%Y',String_time) As strDate,SUM(money) AS sumMoney FROM dataaccount WHERE type_tag=? AND account_name=? GROUP BY strftime( '%Y', String_time )");
		query.bindLong(1, type);
		query.bindString(2, "default");
		// Sums each year over all records of the type, with no year filter. Like loadAccounts,
		// repeated calls add further live subscriptions.
		disposables.add(RxRoom.createFlowable(dao.database, new String[]{"dataaccount"}, new AccountQueryCallable(dao, query, 2))
			.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new AccountQueryConsumer(this, type, 1)));
	}

	/** RoomSQLiteQuery.acquire with the argument count first, as the queries above are written. */
	private static RoomSQLiteQuery acquire(int argumentCount, String sql) {
		return RoomSQLiteQuery.acquire(sql, argumentCount);
	}

	/**
	 * Changes the shared ConfigData in place without setValue, so observers of configLiveData are
	 * not notified; readers see the new tag on their next read.
	 */
	public final void setAccountTag2(boolean isChecked) {
		((ConfigData) getConfigLiveData().getValue()).setAccountTag(isChecked);
	}

	@Override
	public final void onCleared() {
		super.onCleared();
		// Disposing the composite stops every live query, including the per-type ones. Any later
		// add() to it is disposed immediately.
		disposables.dispose();
	}
}
