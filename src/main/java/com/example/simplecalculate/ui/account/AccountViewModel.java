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

import model.AccountItem;
import util.ViewUtils;
import util.AppFormats;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

/**
 * 账目ViewModel
 */
public final class AccountViewModel extends AndroidViewModel {
	public MutableLiveData configLiveData;
	public MutableLiveData balanceLiveData;
	public MutableLiveData totalLiveData;
	public MutableLiveData detailLiveData;
	public MutableLiveData incomeLiveData;
	public MutableLiveData expenseLiveData;
	public MutableLiveData listLiveData;
	public MutableLiveData yearTotalLiveData;
	public MutableLiveData incomeListLiveData;
	public MutableLiveData expenseListLiveData;
	/**
	 * Released in onCleared via f(), after super.onCleared().
	 */
	public final a5.b_2 disposables = new a5.b_2(0);
	public final AccountDatabase repository;

	public AccountViewModel(Application application) {
		super(application);
		repository = new AccountDatabase(application);
	}

	/**
	 * Created once, on first call, from fixed constructor values. Later calls return the same
	 * holder and the same ConfigData object.
	 */
	public final MutableLiveData getConfigLiveData() {
		if (configLiveData == null) {
			configLiveData = new MutableLiveData();
			ConfigData storedConfig = new ConfigData(AppFormats.yearKey(), 0, 2, 5, false ,0, 0, 0, "", 0, true, 9, 2719737);
			configLiveData.setValue(storedConfig);
		}
		return configLiveData;
	}

	/*获取自定义主题色*/
	public final int getCustomThemeColor(){
		return ((ConfigData) getConfigLiveData().getValue()).getThemeCustomColor();
	}
	public final int getThemeType2(){
		return ((ConfigData) getConfigLiveData().getValue()).getThemeType();
	}

	/**
	 * Starts as an empty list, so a reader of the value gets an empty list rather than null before
	 * any load.
	 */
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

	/**
	 * Parameters bind by 1-based index: 1 is type, 2 is the account name, always "default". LIMIT
	 * 1000 caps the rows returned.
	 */
	public final void loadAccounts(int type) {
		AccountDao dao = repository.accountDao;
		// 触发查询对象池的初始化
		TreeMap queryPool = h0.H_2.i;
		h0.H_2 query = A0.o_2.p(2, "SELECT * FROM dataAccount WHERE type_tag=? AND account_name=? LIMIT 1000");
		query.U(1, type);
		query.u(2, "default");
		l0.e_2.a((h0.B_2) dao.database, new String[]{"dataAccount"}, new AccountQueryCallable(dao, query, 6))
			.S(q5.e_2.b).C(Y4.c_2.a()).Q(new AccountQueryConsumer(this, type, 0));
	}

	/**
	 * 按天统计列表中指定月份的收支
	 * @param type 类型
	 * @param listSize 列表中的位置
	 */
	public final void loadDailyDetails(int type, int listSize) {
		// A type of 0 reads the expense list. Any other value reads the income list.
		List list = (List) (type == 0 ? expenseListLiveData : incomeListLiveData).getValue();
		int size = list.size();
		// Only a position inside the list and below 12 runs a query. Anything else returns without
		// doing anything.
		if (listSize >= 0 && listSize < size && listSize < 12) {
			String month = ((AccountItem) list.get(listSize)).month;
			AccountDao dao = repository.accountDao;
			TreeMap queryPool = h0.H_2.i;
			// Sums one month per day. The month is compared with strftime('%Y-%m'), so it must
			// have the form YYYY-MM to match any rows.
			h0.H_2 query = A0.o_2.p(3,
				"SELECT strftime('%Y-%m-%d',String_time) As strDate,SUM(money) AS sumMoney FROM dataaccount WHERE type_tag=? AND account_name=? AND strftime( '%Y-%m', String_time )=? GROUP BY strftime( '%Y-%m-%d', String_time )");
			query.U(1, type);
			query.u(2, "default");
			if (month == null) {
				query.E(3);
			} else {
				query.u(3, month);
			}
			l0.e_2.a((h0.B_2) dao.database, new String[]{"dataaccount"}, new AccountQueryCallable(dao, query, 4))
				.S(q5.e_2.b).C(Y4.c_2.a()).Q(new DailyDetailConsumer(this, list, listSize, type));
		}
	}

	public final void loadMonthlyTotals(int type, String year) {
		AccountDao dao = repository.accountDao;
		TreeMap queryPool = h0.H_2.i;
		// Sums one year per month. The year is compared with strftime('%Y'), so it must be a
		// four-digit string.
		h0.H_2 query = A0.o_2.p(3,
			"SELECT strftime('%Y-%m',String_time) As strDate,SUM(money) AS sumMoney FROM dataaccount WHERE type_tag=? AND account_name=? AND strftime( '%Y', String_time )=? GROUP BY strftime( '%Y-%m', String_time )");
		query.U(1, type);
		query.u(2, "default");
		if (year == null) {
			query.E(3);
		} else {
			query.u(3, year);
		}
		l0.e_2.a((h0.B_2) dao.database, new String[]{"dataaccount"}, new AccountQueryCallable(dao, query, 3))
			.S(q5.e_2.b).C(Y4.c_2.a()).Q(new AccountQueryConsumer(this, type, 2));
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
		if(!ViewUtils.isNotEmpty(strYear))strYear=AppFormats.yearKey();
		Object[] args0 = {type,strYear};
		Timber.d( "类型：%s，查询每年各类的费用总额的年份：%s", args0);
		AccountDao dao = repository.accountDao;
		TreeMap queryPool = h0.H_2.i;
		// Only rows with type_detail of 10 or more are summed. The rows are grouped by
		// type_detail, so strDate holds that code rather than a date.
		h0.H_2 query = A0.o_2.p(3,
			"SELECT type_detail AS strDate,SUM(money) as sumMoney FROM dataAccount WHERE type_tag=? AND account_name=? AND strftime( '%Y', String_time )=? AND type_detail>=10 GROUP BY type_detail;");
		query.U(1, type);
		query.u(2, "default");
		if (strYear == null) {
			query.E(3);
		} else {
			query.u(3, strYear);
		}
		l0.e_2.a((h0.B_2) dao.database, new String[]{"dataAccount"}, new AccountQueryCallable(dao, query, 5))
			.S(q5.e_2.b).C(Y4.c_2.a()).Q(new AccountQueryConsumer(this, type, 3));
	}
	/**
	 * Each type resolves the fallback on its own. loadCategoryTotals applies the same fallback
	 * again.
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
		TreeMap queryPool = h0.H_2.i;
		// No year filter, so this returns one row per year over all stored rows of the type.
		h0.H_2 query = A0.o_2.p(2,
			"SELECT strftime('%Y',String_time) As strDate,SUM(money) AS sumMoney FROM dataaccount WHERE type_tag=? AND account_name=? GROUP BY strftime( '%Y', String_time )");
		query.U(1, type);
		query.u(2, "default");
		l0.e_2.a((h0.B_2) dao.database, new String[]{"dataaccount"}, new AccountQueryCallable(dao, query, 2))
			.S(q5.e_2.b).C(Y4.c_2.a()).Q(new AccountQueryConsumer(this, type, 1));
	}

	/**
	 * Changes the shared config object in place. No new value is set on the LiveData.
	 */
	public final void setAccountTag2(boolean isChecked) {
		((ConfigData) getConfigLiveData().getValue()).setAccountTag(isChecked);
	}

	@Override
	public final void onCleared() {
		super.onCleared();
		disposables.f();
	}
}
