/*
 * Shows a loan's repayment details: a summary card filled from one FinancialData total, and a
 * RecyclerView of per-period FinancialData rows. initData copies both from the "loanList" and
 * "loanTotalData" arguments. onCreateView inflates the layout and gives the list to a
 * LoanScheduleAdapter. It also tints the summary background with the theme accent colour, installs
 * the toolbar on the host activity and writes the totals into the text views.
 */
package com.example.simplecalculate.ui.financial;

import components.LoanScheduleAdapter;
import components.FinancialData;

import base.BaseCalcFragment;
import app.util.AppUtils;
import listener.DialogOpenListener;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.simplecalculate.R;
import com.example.simplecalculate.ui.account.DispatchClickListener;

import java.util.ArrayList;

public class LoanDetailFragment extends BaseCalcFragment {

    public ViewGroup container;
    public RecyclerView recyclerView;
    public Toolbar toolbar;
    public TextView monthlyLabel,rateLabel;//月供,利率
    public TextView principalText, totalAmountText,rateText,termText, interestText, paymentText;//还款本金,还款总额,利率年,还款期限,支付利息,支付本息
    /**
     * Starts empty so the adapter has a list when there are no arguments; initData replaces it
     * with the argument list, which is null if the Bundle lacks "loanList".
     */
    public ArrayList loanList = new ArrayList<FinancialData>();
    /**
     * Stays null without arguments, and the summary text views then keep their layout text.
     */
    public FinancialData totalData = null;
    public static final int DEFAULT_VALUE = 0x00;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onCreateView, so loanList and totalData are ready when the adapter and
        // summary are built.
        initData();
    }

    @Override
    public void initData() {
        super.initData();
        Bundle args = this.getArguments();
        if (args != null) {
            loanList = args.getParcelableArrayList("loanList");
            totalData = args.getParcelable("loanTotalData");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View loanView = inflater.inflate(R.layout.fragment_loan_detail, container, false);
        View appBarLayout = loanView.findViewById(R.id.loan_app_bar_layout);
        View rootView = requireActivity().getWindow().getDecorView().getRootView();
        // The insets listener goes on the activity's decor root, not this fragment's view, and is
        // given the app bar view.
        ViewCompat.setOnApplyWindowInsetsListener(rootView, new DialogOpenListener(this, 5, appBarLayout));
        recyclerView = loanView.findViewById(R.id.recyclerView);
        this.container = loanView.findViewById(R.id.loan_layout_sub);
        toolbar = loanView.findViewById(R.id.toolbar);
        principalText = loanView.findViewById(R.id.text_principal);
        totalAmountText = loanView.findViewById(R.id.text_total_amount);
        rateText = loanView.findViewById(R.id.text_rate);
        termText = loanView.findViewById(R.id.text_term);
        interestText = loanView.findViewById(R.id.text_interest);
        paymentText = loanView.findViewById(R.id.text_payment);
        monthlyLabel = loanView.findViewById(R.id.monthly_label);
        rateLabel = loanView.findViewById(R.id.rate_label);
        //RecyclerView初始化设置
        LoanScheduleAdapter adapter = new LoanScheduleAdapter();
        new ArrayList<FinancialData>();
        // The adapter shares this list object, so its rows are exactly what initData read.
        adapter.items = loanList;
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // 应用颜色过滤器
        int colorAccent = AppUtils.resolveColor(this.themeType, this.themeColor, this.requireContext());
        // BlendModeColorFilter exists only from API 29 (Q); older versions use the PorterDuff
        // overload, and both draw the accent colour with SRC_OVER.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Drawable background = this.container.getBackground();
            background.setColorFilter(new BlendModeColorFilter(colorAccent, BlendMode.SRC_OVER));
        } else {
            this.container.getBackground().setColorFilter(colorAccent, PorterDuff.Mode.SRC_OVER);
        }
        //显示工具栏
        ((FinancialActivity) requireActivity()).setSupportActionBar(toolbar);
        toolbar.setTitle("贷款详情");
        //监听工具栏
        toolbar.setNavigationOnClickListener(new DispatchClickListener(11, this));
        //设置总计数据
        if (totalData != null) {
            // Each total goes through LoanFragment.formatAmount, and some then get a unit suffix,
            // e.g. the term gets "年".
            principalText.setText(LoanFragment.formatAmount(totalData.amount, requireContext()));
            totalAmountText.setText(LoanFragment.formatAmount(totalData.total, requireContext()) + "万元");
            rateText.setText(LoanFragment.formatAmount(totalData.principal, requireContext()) + "%");
            termText.setText(LoanFragment.formatAmount(totalData.periods, requireContext()) + "年");
            interestText.setText(LoanFragment.formatAmount(totalData.rate, requireContext()));
            paymentText.setText(LoanFragment.formatAmount(totalData.interest, requireContext()));
            // A dataId below 3 gives "月供"; 3 and above, e.g. 4, gives "最高月供".
            monthlyLabel.setText(totalData.dataId < 3 ? "月供" : "最高月供");
            // Only dataId 2 or 5 gives "最高利率"; any other id, e.g. 3, gives "贷款利率".
            rateLabel.setText(totalData.dataId == 2 || totalData.dataId == 5 ? "最高利率" : "贷款利率");
        }
        return loanView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the view references lets the destroyed views be collected while the fragment
        // instance lives on, e.g. on the back stack.
        this.toolbar = null;
        this.container = null;
        this.recyclerView = null;
        this.monthlyLabel = null;
        this.rateLabel = null;
        this.principalText = null;
        this.totalAmountText = null;
        this.rateText = null;
        this.termText = null;
        this.interestText = null;
        this.paymentText = null;
    }

    @Override
    public boolean onLongClick(@NonNull View v) {
        // Returning false leaves long clicks unconsumed.
        return false;
    }

    @Override
    public void onClick(@NonNull View v) {

    }
}
