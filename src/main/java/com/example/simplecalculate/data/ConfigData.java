package com.example.simplecalculate.data;

/**
 * Settings of the ledger screens, shared through AccountViewModel.getConfigLiveData().
 */
public class ConfigData {
    /** Selected year, "yyyy". */
    public String accountYear;
    /** Index into the unit list (R.array.accounting_unit). */
    public int accountUnit;
    /** Colour index last used for an expense record. */
    public int accountExpenseColorIndex;
    /** Colour index last used for an income record. */
    public int accountIncomeColorIndex;
    /** true when the record pages show expenses, false for income. */
    public boolean accountTag;
    /** Page opened after unlocking (0..3). */
    public int accountPager;
    /** Tab of the expense page host. */
    public int expensePager;
    /** Tab of the income page host. */
    public int incomePager;
    /** Day (yyyy-MM-dd) shown by the day list. */
    public String condition;
    /** Tab of the statistics page. */
    public int summaryPager;
    /** Whether "forgot PIN" is offered on the lock screen. */
    public boolean forgetPwdEnable;
    /** Theme index (0..7 theme colours, 8 custom, other: none). */
    public int themeType;
    /** Custom theme colour. */
    public int themeCustomColor;

    public ConfigData(String accountYear, int accountUnit, int accountExpenseColorIndex, int accountIncomeColorIndex,
                      boolean accountTag, int accountPager, int expensePager, int incomePager, String condition,
                      int summaryPager, boolean forgetPwdEnable, int themeType, int themeCustomColor) {
        this.accountYear = accountYear;
        this.accountUnit = accountUnit;
        this.accountExpenseColorIndex = accountExpenseColorIndex;
        this.accountIncomeColorIndex = accountIncomeColorIndex;
        this.accountTag = accountTag;
        this.accountPager = accountPager;
        this.expensePager = expensePager;
        this.incomePager = incomePager;
        this.condition = condition;
        this.summaryPager = summaryPager;
        this.forgetPwdEnable = forgetPwdEnable;
        this.themeType = themeType;
        this.themeCustomColor = themeCustomColor;
    }

    public String getAccountYear() { return accountYear; }
    public void setAccountYear(String accountYear) { this.accountYear = accountYear; }
    public int getAccountUnit() { return accountUnit; }
    public void setAccountUnit(int accountUnit) { this.accountUnit = accountUnit; }
    public int getAccountExpenseColorIndex() { return accountExpenseColorIndex; }
    public void setAccountExpenseColorIndex(int index) { this.accountExpenseColorIndex = index; }
    public int getAccountIncomeColorIndex() { return accountIncomeColorIndex; }
    public void setAccountIncomeColorIndex(int index) { this.accountIncomeColorIndex = index; }
    public boolean isAccountTag() { return accountTag; }
    public void setAccountTag(boolean accountTag) { this.accountTag = accountTag; }
    public int getAccountPager() { return accountPager; }
    public void setAccountPager(int accountPager) { this.accountPager = accountPager; }
    public int getExpensePager() { return expensePager; }
    public void setExpensePager(int expensePager) { this.expensePager = expensePager; }
    public int getIncomePager() { return incomePager; }
    public void setIncomePager(int incomePager) { this.incomePager = incomePager; }
    public String getCondition() { return condition; }
    public void setCondition(String condition) { this.condition = condition; }
    public boolean isForgetPwdEnable() { return forgetPwdEnable; }
    public void setForgetPwdEnable(boolean forgetPwdEnable) { this.forgetPwdEnable = forgetPwdEnable; }
    public int getThemeType() { return themeType; }
    public int getThemeCustomColor() { return themeCustomColor; }
}
