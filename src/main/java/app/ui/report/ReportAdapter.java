/*
 * Feeds a RecyclerView with one summary header followed by one expandable row per AccountItem of a
 * StatsSummary. The constructor's viewType fixes the holder family for the whole adapter: 0 uses
 * ReportHeaderViewHolder and CategoryViewHolder and casts data to ReportSummary, and any other
 * value uses StatsHeaderViewHolder and StatsCategoryViewHolder. getItemViewType marks position 0
 * as the header and every later position as a row, so onCreateViewHolder and onBindViewHolder
 * branch first on the mode and then on that row type. Callers set data, color, selectedFlags and
 * accountFilter before binding, and each row builds its own nested RecordAdapter over its item's
 * records.
 */
package app.ui.report;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ClickDispatcher;
import app.adapter.RecordAdapter;
import util.ViewUtils;
import timber.log.Timber;
import editor.ExpressionEditor;
import stats.AccountItem;
import app.ui.stats.StatsCategoryViewHolder;
import app.ui.stats.StatsHeaderViewHolder;
import app.ui.stats.StatsSummary;
import app.util.AppUtils;
import com.example.simplecalculate.ui.account.YearItemListener;
import com.example.simplecalculate.ui.account.AccountItemListener;
import com.google.gson.Gson;

import java.util.List;
import androidx.core.content.ContextCompat;
import android.view.LayoutInflater;

public final class ReportAdapter extends RecyclerView.Adapter
{
	/**
	 * Expanded state per row, indexed by the number after the dash in a row's period minus one; it
	 * is read only when the period has a dash past its first character, and a null entry throws
	 * NullPointerException when unboxed.
	 */
	public Boolean[] selectedFlags;
	
	/**
	 * Base color of the header gradient; 0 leaves the header background as inflated.
	 */
	public int color;
	
	/**
	 * Becomes the extra of every nested RecordAdapter, cast to YearItemListener in mode 0 and to
	 * AccountItemListener otherwise, so it must be null or of the type the mode expects.
	 */
	public Object accountFilter;
	
	/**
	 * Totals and items on display; null yields a lone header whose values are never filled. Mode 0
	 * casts it to ReportSummary, so only that subtype may be set there.
	 */
	public StatsSummary data;
	
	public Object extra;
	
    /**
     * Adapter mode fixed at construction, separate from the per-position row type that
     * RecyclerView passes into onCreateViewHolder.
     */
    public final int viewType;

    public ReportAdapter(int viewType)
	{
		super();
		
		this.viewType = viewType;
	}

	/**
	 * Inflates each layout without attaching it, since RecyclerView adds the item view itself, and
	 * caches every child in the holder's public fields so that binding does no further lookups.
	 */
	@Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		// this.viewType is the adapter mode; the bare viewType is the parameter, 0 for the header
		// and 1 for rows, as getItemViewType returns.
		switch (this.viewType) {
			case 0:
        	{
				// 汇总头部
				if (viewType == 0)
				{
					// The header holder caches a label, a value and a row container for each of
					// five totals, plus the view that receives the gradient background.
					View itemView = LayoutInflater.from(parent.getContext()).inflate(2131493044, parent, false);
					
					ReportHeaderViewHolder itemViewHolder = new ReportHeaderViewHolder(itemView);
					
					itemViewHolder.expenseValue = (TextView)itemView.findViewById(2131297259);
					
					itemViewHolder.expenseLabel = (TextView)itemView.findViewById(2131297260);
					
					itemViewHolder.incomeLabel = (TextView)itemView.findViewById(2131297266);
					
					itemViewHolder.incomeValue = (TextView)itemView.findViewById(2131297265);
					
					itemViewHolder.adjustmentLabel = (TextView)itemView.findViewById(2131297262);
					
					itemViewHolder.adjustmentValue = (TextView)itemView.findViewById(2131297261);
					
					itemViewHolder.debtLabel = (TextView)itemView.findViewById(2131297258);
					
					itemViewHolder.debtValue = (TextView)itemView.findViewById(2131297257);
					
					itemViewHolder.loanLabel = (TextView)itemView.findViewById(2131297264);
					
					itemViewHolder.loanValue = (TextView)itemView.findViewById(2131297263);
					
					itemViewHolder.expenseRow = itemView.findViewById(2131297276);
					
					itemViewHolder.incomeRow = itemView.findViewById(2131297277);
					
					itemViewHolder.adjustmentRow = itemView.findViewById(2131297278);
					
					itemViewHolder.debtRow = itemView.findViewById(2131297279);
					
					itemViewHolder.loanRow = itemView.findViewById(2131297280);
					
					itemViewHolder.background = itemView.findViewById(2131297267);
					
					return itemViewHolder;
				}
				else
				{
					// 子项目展开列表
					View itemView = LayoutInflater.from(parent.getContext()).inflate(2131493046, parent, false);
					
					CategoryViewHolder itemViewHolder = new CategoryViewHolder(itemView);
					
					// header has to be looked up before the setOnClickListener call below, which
					// would otherwise act on a null field.
					itemViewHolder.header = itemView.findViewById(2131297275);
        
					itemViewHolder.arrowIcon = (ImageView) itemView.findViewById(2131297272);
        
					itemViewHolder.titleView = (TextView) itemView.findViewById(2131297274);
        
					itemViewHolder.valueView = (TextView) itemView.findViewById(2131297273);
        
					itemViewHolder.itemsList = (RecyclerView) itemView.findViewById(2131297268);
					
					// Header taps go to a ClickDispatcher built from this adapter, the int 6 and
					// this holder; the stats branch passes 9 instead.
					itemViewHolder.header.setOnClickListener(new ClickDispatcher(this, 6, itemViewHolder));
					
					return itemViewHolder;
				}
			}
			
			// Any mode other than 0 lands here, using the stats holder classes and their own
			// layouts and ids.
			default:
			{
				if (viewType == 0)
				{
					View itemView = LayoutInflater.from(parent.getContext()).inflate(2131493050, parent, false);
					
					StatsHeaderViewHolder itemViewHolder = new StatsHeaderViewHolder(itemView);
					
					itemViewHolder.expenseValue = (TextView)itemView.findViewById(2131297293);
					
					itemViewHolder.expenseLabel = (TextView)itemView.findViewById(2131297294);
					
					itemViewHolder.incomeLabel = (TextView)itemView.findViewById(2131297285);
					
					itemViewHolder.incomeValue = (TextView)itemView.findViewById(2131297284);
					
					itemViewHolder.adjustmentLabel = (TextView)itemView.findViewById(2131297291);
					
					itemViewHolder.adjustmentValue = (TextView)itemView.findViewById(2131297290);
					
					itemViewHolder.debtLabel = (TextView)itemView.findViewById(2131297287);
					
					itemViewHolder.debtValue = (TextView)itemView.findViewById(2131297286);
					
					itemViewHolder.loanLabel = (TextView)itemView.findViewById(2131297289);
					
					itemViewHolder.loanValue = (TextView)itemView.findViewById(2131297288);
					
					itemViewHolder.expenseRow = itemView.findViewById(2131297303);
					
					itemViewHolder.incomeRow = itemView.findViewById(2131297304);
					
					itemViewHolder.adjustmentRow = itemView.findViewById(2131297305);
					
					itemViewHolder.debtRow = itemView.findViewById(2131297306);
					
					itemViewHolder.loanRow = itemView.findViewById(2131297307);
					
					itemViewHolder.background = itemView.findViewById(2131297292);
					
					return itemViewHolder;
				}
				else
				{
					View itemView = LayoutInflater.from(parent.getContext()).inflate(2131493052, parent, false);
					
					StatsCategoryViewHolder itemViewHolder = new StatsCategoryViewHolder(itemView);
					
					itemViewHolder.header = itemView.findViewById(2131297302);
        
					itemViewHolder.arrowIcon = (ImageView) itemView.findViewById(2131297299);
        
					itemViewHolder.titleView = (TextView) itemView.findViewById(2131297301);
        
					itemViewHolder.valueView = (TextView) itemView.findViewById(2131297300);
        
					itemViewHolder.itemsList = (RecyclerView) itemView.findViewById(2131297295);
					
					// Same header wiring as mode 0 apart from the int argument 9.
					itemViewHolder.header.setOnClickListener(new ClickDispatcher(this, 9, itemViewHolder));
                    
					return itemViewHolder;
				}
			}
		}
    }
	
	/**
	 * Dispatches on mode and then on the holder's class rather than on position; position is used
	 * only for rows, where position - 1 indexes data.items because position 0 is the header.
	 */
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position)
	{
		switch (viewType) {
			case 0:
        	{
				if (viewHolder instanceof ReportHeaderViewHolder)
				{
					// Serialises the whole summary to JSON with Gson on every header bind, only to
					// write a debug log.
					Timber.d("打印支出输出类统计%s", new Object[] { new Gson().toJson(((ReportSummary)data)) });
					
					ReportHeaderViewHolder itemViewHolder = (ReportHeaderViewHolder)viewHolder;
					
					// A nonzero color paints a bottom-to-top gradient from color to the first
					// value ViewUtils.getGradientColors returns for it; with 0 the background view
					// keeps what it already has.
					if (color != 0) {
						int[] gradientColors;
						GradientDrawable gradientDrawable;
            
						gradientColors = new int[] {color, ViewUtils.getGradientColors(color)[0]};
            
						gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, gradientColors);
            
						itemViewHolder.background.setBackground(gradientDrawable);
					}
					// With icons off, all compound drawables are removed from the five labels;
					// with icons on nothing is done here, so the layout's drawables stay.
					if (!ViewUtils.isIconEnabled(itemViewHolder.itemView.getContext())) {
						itemViewHolder.expenseLabel.setCompoundDrawables(null, null, null, null);
						itemViewHolder.incomeLabel.setCompoundDrawables(null, null, null, null);
						itemViewHolder.adjustmentLabel.setCompoundDrawables(null, null, null, null);
						itemViewHolder.debtLabel.setCompoundDrawables(null, null, null, null);
						itemViewHolder.loanLabel.setCompoundDrawables(null, null, null, null);
					}
					// Runs only when at least one total is nonzero; with null data or all five
					// totals at 0, the texts and visibilities stay as inflated or as a previous
					// bind left them.
					if (((ReportSummary)data) != null && (
					!(((ReportSummary)data).expenses == 0) ||
					!(((ReportSummary)data).income == 0) || 
					!(((ReportSummary)data).balanceAdjustment == 0) ||
					!(((ReportSummary)data).debt == 0) || 
					!(((ReportSummary)data).loan == 0)
					)) {
            
						// Each total is shown only when strictly positive: an expense of 0 or -500
						// hides its label, value and row, though its text is still set. This
						// branch passes true to formatAmount, where the stats branch passes false.
						boolean showExpenses = ((ReportSummary)data).expenses > 0 ? true : false;
            
						String expensesAmountStr = ExpressionEditor.formatAmount(viewHolder.itemView.getContext(), ((ReportSummary)data).expenses, true);
            
						itemViewHolder.expenseValue.setText(expensesAmountStr);
						
						itemViewHolder.expenseLabel.setVisibility(showExpenses ? View.VISIBLE : View.GONE);
						
						itemViewHolder.expenseValue.setVisibility(showExpenses ? View.VISIBLE : View.GONE);
						
						itemViewHolder.expenseRow.setVisibility(showExpenses ? View.VISIBLE : View.GONE);
            
						boolean showIncome = ((ReportSummary)data).income > 0 ? true : false;
            
						String incomeAmountStr = ExpressionEditor.formatAmount(viewHolder.itemView.getContext(), ((ReportSummary)data).income, true);
            
						itemViewHolder.incomeValue.setText(incomeAmountStr);
						
						itemViewHolder.incomeLabel.setVisibility(showIncome ? View.VISIBLE : View.GONE);
						
						itemViewHolder.incomeValue.setVisibility(showIncome ? View.VISIBLE : View.GONE);
						
						itemViewHolder.incomeRow.setVisibility(showIncome ? View.VISIBLE : View.GONE);
            
						boolean showBalanceAdjustment = ((ReportSummary)data).balanceAdjustment > 0 ? true : false;
            
						String balanceAdjustmentAmountStr = ExpressionEditor.formatAmount(viewHolder.itemView.getContext(), ((ReportSummary)data).balanceAdjustment, true);
            
						itemViewHolder.adjustmentValue.setText(balanceAdjustmentAmountStr);
						
						itemViewHolder.adjustmentLabel.setVisibility(showBalanceAdjustment ? View.VISIBLE : View.GONE);
						
						itemViewHolder.adjustmentValue.setVisibility(showBalanceAdjustment ? View.VISIBLE : View.GONE);
						
						itemViewHolder.adjustmentRow.setVisibility(showBalanceAdjustment ? View.VISIBLE : View.GONE);
            
						boolean showDebt = ((ReportSummary)data).debt > 0 ? true : false;
            
						String debtAmountStr = ExpressionEditor.formatAmount(viewHolder.itemView.getContext(), ((ReportSummary)data).debt, true);
            
						itemViewHolder.debtValue.setText(debtAmountStr);
						
						itemViewHolder.debtLabel.setVisibility(showDebt ? View.VISIBLE : View.GONE);
						
						itemViewHolder.debtValue.setVisibility(showDebt ? View.VISIBLE : View.GONE);
						itemViewHolder.debtRow.setVisibility(showDebt ? View.VISIBLE : View.GONE);
            
						boolean showLoan = ((ReportSummary)data).loan > 0 ? true : false;
            
						String loanAmountStr = ExpressionEditor.formatAmount(viewHolder.itemView.getContext(), ((ReportSummary)data).loan, true);
            
						itemViewHolder.loanValue.setText(loanAmountStr);
						
						itemViewHolder.loanLabel.setVisibility(showLoan ? View.VISIBLE : View.GONE);
						
						itemViewHolder.loanValue.setVisibility(showLoan ? View.VISIBLE : View.GONE);
						itemViewHolder.loanRow.setVisibility(showLoan ? View.VISIBLE : View.GONE);
					}
				}
				else
				{
					// The holder class tells rows from the header here, so mode 0 must have
					// produced a CategoryViewHolder for every nonzero position.
					CategoryViewHolder itemViewHolder = (CategoryViewHolder)viewHolder;
					
					// Rows start at position 1, so position 3 reads items.get(2).
					AccountItem accountItem = ((AccountItem)(((ReportSummary)data).items.get(position - 1)));
        			String title = accountItem.period;
					itemViewHolder.titleView.setText(AppUtils.formatMonthYear(itemViewHolder.itemView.getContext(), title));
        
					String amountStr = ExpressionEditor.formatAmount(viewHolder.itemView.getContext(), accountItem.amount, true);
					itemViewHolder.valueView.setText(amountStr);
					
					// Only periods with a dash after the first character drive the expand state:
					// text after the dash of 3 gives index 2, and selectedFlags[2] decides.
					// Non-numeric text there makes parseInt throw NumberFormatException, and an
					// index outside selectedFlags throws ArrayIndexOutOfBoundsException.
					if (title.indexOf("-") > 0) {
            
						int index = Integer.parseInt(title.substring(title.indexOf("-") + 1)) - 1;
						
						boolean selected = selectedFlags[index];
            
            			// A collapsed row hides its nested list, and the arrow switches between
            			// two drawables on the same flag.
            			itemViewHolder.itemsList.setVisibility((!selected) ? View.GONE : View.VISIBLE);
            
						itemViewHolder.arrowIcon.setImageDrawable((selected) ? ContextCompat.getDrawable(
						itemViewHolder.itemView.getContext(), 
						2131230963) : ContextCompat.getDrawable(
						itemViewHolder.itemView.getContext(), 
						2131230965));
					}
					// A fresh vertical layout manager (orientation 1 is
					// LinearLayoutManager.VERTICAL) and a fresh RecordAdapter are created on every
					// bind, replacing whatever the recycled holder showed before.
					LinearLayoutManager linearlayoutmanager = new LinearLayoutManager(itemViewHolder.itemView.getContext());
        
        			linearlayoutmanager.setOrientation(1);
        
        			itemViewHolder.itemsList.setLayoutManager(linearlayoutmanager);
        
        			List recordList = accountItem.records;
        
        			// Variant 1 is used for report rows; the stats branch uses 3.
        			RecordAdapter recordAdapter = new RecordAdapter(recordList, 1);
        
        			// The listener is set right after setAdapter, and casting accountFilter to
        			// YearItemListener throws ClassCastException when it holds another type; null
        			// passes through.
        			itemViewHolder.itemsList.setAdapter(recordAdapter);
					
					((RecordAdapter)recordAdapter).extra = (YearItemListener)accountFilter;
				}
				
				// Without this break, control would fall through into the stats branch and cast
				// the holder again.
				break;
        	}
			
			default:
			{
				// The stats mode follows the same header and row logic but reads data directly,
				// without the ReportSummary cast.
				if (viewHolder instanceof StatsHeaderViewHolder)
				{
					StatsHeaderViewHolder itemViewHolder = (StatsHeaderViewHolder)viewHolder;
					if (color != 0) {
						int[] gradientColors;
						GradientDrawable gradientDrawable;
            
						gradientColors = new int[] {color, ViewUtils.getGradientColors(color)[0]};
            
						gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, gradientColors);
            
						itemViewHolder.background.setBackground(gradientDrawable);
					}
					if (!ViewUtils.isIconEnabled(itemViewHolder.itemView.getContext())) {
						itemViewHolder.expenseLabel.setCompoundDrawables(null, null, null, null);
						itemViewHolder.incomeLabel.setCompoundDrawables(null, null, null, null);
						itemViewHolder.adjustmentLabel.setCompoundDrawables(null, null, null, null);
						itemViewHolder.debtLabel.setCompoundDrawables(null, null, null, null);
						itemViewHolder.loanLabel.setCompoundDrawables(null, null, null, null);
					}
					// Same rule as mode 0: null data or five zero totals leave the header
					// untouched.
					if (data != null && (
						!(data.expenses == 0) ||
						!(data.income == 0) || 
						!(data.balanceAdjustment == 0) ||
						!(data.debt == 0) || 
						!(data.loan == 0)
					)) {
            
						boolean showExpenses = data.expenses > 0 ? true : false;
            
						// Passes false to formatAmount, where the report header passes true.
						String expensesAmountStr = ExpressionEditor.formatAmount(viewHolder.itemView.getContext(), data.expenses, false);
            
						itemViewHolder.expenseValue.setText(expensesAmountStr);
						
						itemViewHolder.expenseLabel.setVisibility(showExpenses ? View.VISIBLE : View.GONE);
						
						itemViewHolder.expenseValue.setVisibility(showExpenses ? View.VISIBLE : View.GONE);
						
						itemViewHolder.expenseRow.setVisibility(showExpenses ? View.VISIBLE : View.GONE);
            
						boolean showIncome = data.income > 0 ? true : false;
            
						String incomeAmountStr = ExpressionEditor.formatAmount(viewHolder.itemView.getContext(), data.income, false);
            
						itemViewHolder.incomeValue.setText(incomeAmountStr);
						
						itemViewHolder.incomeLabel.setVisibility(showIncome ? View.VISIBLE : View.GONE);
						
						itemViewHolder.incomeValue.setVisibility(showIncome ? View.VISIBLE : View.GONE);
						
						itemViewHolder.incomeRow.setVisibility(showIncome ? View.VISIBLE : View.GONE);
            
						boolean showBalanceAdjustment = data.balanceAdjustment > 0 ? true : false;
            
						String balanceAdjustmentAmountStr = ExpressionEditor.formatAmount(viewHolder.itemView.getContext(), data.balanceAdjustment, false);
            
						itemViewHolder.adjustmentValue.setText(balanceAdjustmentAmountStr);
						
						itemViewHolder.adjustmentLabel.setVisibility(showBalanceAdjustment ? View.VISIBLE : View.GONE);
						
						itemViewHolder.adjustmentValue.setVisibility(showBalanceAdjustment ? View.VISIBLE : View.GONE);
						
						itemViewHolder.adjustmentRow.setVisibility(showBalanceAdjustment ? View.VISIBLE : View.GONE);
            
						boolean showDebt = data.debt > 0 ? true : false;
            
						String debtAmountStr = ExpressionEditor.formatAmount(viewHolder.itemView.getContext(), data.debt, false);
            
						itemViewHolder.debtValue.setText(debtAmountStr);
						
						itemViewHolder.debtLabel.setVisibility(showDebt ? View.VISIBLE : View.GONE);
						
						itemViewHolder.debtValue.setVisibility(showDebt ? View.VISIBLE : View.GONE);
						
						itemViewHolder.debtRow.setVisibility(showDebt ? View.VISIBLE : View.GONE);
            
						boolean showLoan = data.loan > 0 ? true : false;
            
						String loanAmountStr = ExpressionEditor.formatAmount(viewHolder.itemView.getContext(), data.loan, false);
            
						itemViewHolder.loanValue.setText(loanAmountStr);
						
						itemViewHolder.loanLabel.setVisibility(showLoan ? View.VISIBLE : View.GONE);
						
						itemViewHolder.loanValue.setVisibility(showLoan ? View.VISIBLE : View.GONE);
						
						itemViewHolder.loanRow.setVisibility(showLoan ? View.VISIBLE : View.GONE);
					}
				}
				else
				{
					StatsCategoryViewHolder itemViewHolder = (StatsCategoryViewHolder)viewHolder;
					
					// Same position - 1 mapping, so position 1 shows items.get(0).
					AccountItem accountItem = (AccountItem) data.items.get(position - 1);
					
        			String title = accountItem.period;
					itemViewHolder.titleView.setText(AppUtils.formatMonthYear(itemViewHolder.itemView.getContext(), title));
        
					String amountStr = ExpressionEditor.formatAmount(viewHolder.itemView.getContext(), accountItem.amount, false);
					itemViewHolder.valueView.setText(amountStr);
					// Same expand rule as mode 0, with the arrow set before the list visibility;
					// the result does not depend on that order.
					if (title.indexOf("-") > 0) {
            
						int index = Integer.parseInt(title.substring(title.indexOf("-") + 1)) - 1;
            
						itemViewHolder.arrowIcon.setImageDrawable((selectedFlags[index]) ? ContextCompat.getDrawable(
						itemViewHolder.itemView.getContext(), 
						2131230963) : ContextCompat.getDrawable(
						itemViewHolder.itemView.getContext(), 
						2131230965));
                        
                        itemViewHolder.itemsList.setVisibility((!selectedFlags[index]) ? View.GONE : View.VISIBLE);
					}
					LinearLayoutManager linearlayoutmanager = new LinearLayoutManager(itemViewHolder.itemView.getContext());
        
        			linearlayoutmanager.setOrientation(1);
        
        			itemViewHolder.itemsList.setLayoutManager(linearlayoutmanager);
        
        			List recordList = accountItem.records;
        
        			// Variant 3 with an AccountItemListener replaces the variant 1 and
        			// YearItemListener pairing of mode 0.
        			RecordAdapter recordAdapter = new RecordAdapter(recordList, 3);
        
        			itemViewHolder.itemsList.setAdapter(recordAdapter);
					
					((RecordAdapter)recordAdapter).extra = (AccountItemListener)accountFilter;
				}
				
				break;
			}
		}
	}
	
	/**
	 * One header plus one row per item: null data or null items gives 1, so the header is always
	 * there, and three items give 4.
	 */
	@Override
	public int getItemCount()
	{
		switch (viewType) {
			case 0:
        	{
				int count = 1;
        
        		// Casting null yields null, so a missing summary only reaches the null check; a
        		// non-null summary of another type throws ClassCastException.
        		if (((ReportSummary)data) != null) {
            
					if (((ReportSummary)data).items != null) {
                
						count += ((ReportSummary)data).items.size();
					}
				}
        
        		return count;
			}
			
			default:
			{
				int count = 1;
        
        		if (data != null) {
            
					if (data.items != null) {
                
						count += data.items.size();
					}
				}
        
        		return count;
			}
		}
	}
	
	/**
	 * Both modes map position 0 to type 0 (header) and every other position to 1 (row);
	 * onCreateViewHolder relies on exactly these two values.
	 */
	@Override
	public int getItemViewType(int position)
	{
		switch (viewType) {
			case 0:
        	{
				if (position == 0) {
            
					return 0;
				}
        
        		return 1;
			}
			
			default:
			{
				if (position == 0) {
            
					return 0;
				}

				return 1;
			}
		}
	}
}
