/*
 * Builds the app's fixed catalogue of menu entries as MenuData objects and can return it in a
 * saved custom order. createMenuData resolves an entry's name, icon and optional navigation id
 * against the Context's resources and fills shared defaults. buildMenuItems then calls it once per
 * entry, in a fixed order of 30 entries, and sets each entry's id, funCode, page, redirect type
 * and target class names. reorderMenuItems rebuilds that list on every call and rearranges it by
 * list positions. Every created entry draws a value from the shared static counter nextId.
 */
package app.menu2;

import app.calc.temperature.AngleConverter;
import app.calc.temperature.AreaConverter;
import app.calc.temperature.CalculatorFragment;
import app.calc.temperature.FuelFragment;
import app.calc.temperature.HeatConverter;
import app.calc.temperature.LengthFragment;
import app.calc.temperature.MemoryConverter;
import app.calc.temperature.MoneyConverter;
import app.calc.temperature.MassFragment;
import app.calc.temperature.PowerConverter;
import app.calc.temperature.ResistanceConverter;
import app.calc.temperature.SpeedConverter;
import app.calc.temperature.TimeConverter;
import app.calc.temperature.TimeFragment;

import app.menu.MenuFragment;

import util.ViewUtils;

import android.content.Context;

import com.example.simplecalculate.ui.activity.AboutActivity;
import com.example.simplecalculate.ui.activity.AccountsActivity;
import com.example.simplecalculate.ui.activity.ConvertActivity;
import com.example.simplecalculate.ui.activity.DateActivity;
import com.example.simplecalculate.ui.activity.FeedbackActivity;
import com.example.simplecalculate.ui.activity.HistoryActivity;
import com.example.simplecalculate.ui.activity.MainActivity;
import com.example.simplecalculate.ui.activity.SettingsActivity;
import com.example.simplecalculate.ui.activity.WebActivity;
import com.example.simplecalculate.ui.financial.FinancialActivity;
import com.example.simplecalculate.ui.financial.LoanFragment;
import com.example.simplecalculate.ui.financial.MoreFunListFragment;
import com.example.simplecalculate.ui.financial.MoreMenuListActivity;
import com.example.simplecalculate.ui.fragment.SpeedCalFragment;
import com.example.simplecalculate.ui.location.LocationActivity;
import com.example.simplecalculate.ui.menu.data.CalFun;
import com.example.simplecalculate.ui.menu.data.MenuData;
import com.example.simplecalculate.ui.weight.WeightActivity;
import com.example.simplecalculate.ui.weight.WeightBmiFragment;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Has only static members, so the counter nextId is shared by every caller in the process rather
 * than held per instance.
 */
public abstract class MenuDataFactory {

    // Source of unique ids handed to every newly created MenuData
    public static final AtomicLong nextId = new AtomicLong(1000000L);

    /**
     * Builds one entry with defaults: visible, condition true, and an empty bound-data map of its
     * own. Each string argument is resolved against ctx as its own resource type ("string",
     * "drawable", "id"). When ViewUtils.isAnyEmpty is true for an argument, that id stays 0 and no lookup is
     * made.
     */
    public static MenuData createMenuData(Context ctx, String name, String imageName, String deepLinkFragment) {
        int nameResourceId = ViewUtils.isAnyEmpty(name) ? 0 : ViewUtils.getResourceId(ctx, "string", name);
        int iconResourceId = ViewUtils.isAnyEmpty(imageName) ? 0 : ViewUtils.getResourceId(ctx, "drawable", imageName);
        // Most entries in buildMenuItems pass null here, so their navigation id stays 0. Only four
        // arguments are looked up as "id" resources: "moreFunListFragment", "speedCalFragment",
        // "loanFragment" and "taxFragment".
        int deepLinkResourceId = ViewUtils.isAnyEmpty(deepLinkFragment) ? 0 : ViewUtils.getResourceId(ctx, "id", deepLinkFragment);
        // getString is only reached for a nonzero id, so an unresolved or empty name yields an
        // empty description instead of a lookup with 0.
        String optionalDesc = nameResourceId != 0 ? ctx.getString(nameResourceId) : "";

        // incrementAndGet runs before the value is read, so the first entry in the process gets
        // 1000001, not 1000000. Each buildMenuItems call creates 30 entries and so advances the
        // counter by 30. Because the counter is atomic, concurrent builds still receive distinct
        // values.
        long uniqueId = nextId.incrementAndGet();

        // The bound-data map is created fresh for each entry, so the puts in buildMenuItems only
        // reach the entry they target. drawableName keeps imageName exactly as passed, while a
        // null deepLinkFragment is stored as an empty string. Visibility and condition start as
        // true, and callers may override them afterwards.
        MenuData menuData = new MenuData(uniqueId, nameResourceId, iconResourceId, deepLinkResourceId)
            .setDesc(optionalDesc)
            .setDrawableName(imageName)
            .setNavigateIdName(deepLinkFragment == null ? "" : deepLinkFragment)
            .setCondition(true)
            .setVisibleEnable(true)
            .setBoundData(new HashMap<>(5));
        
        // The entry is returned without being stored anywhere, so each call yields a new,
        // independent object.
        return menuData;
    }

    /**
     * Creates new entries on every call, in a fixed order of 30, and returns them in a new list. A
     * list position is what reorderMenuItems indexes by. At positions 0 to 23 the value passed to
     * setId equals the position. The last six positions carry setId values 28, 29, 24, 25, 26 and
     * 27 in that order.
     */
    public static ArrayList<MenuData> buildMenuItems(Context ctx) {
        ArrayList<MenuData> menuItems = new ArrayList<>();

        // Every block follows the same steps: create the entry, then set its id, funCode, page,
        // redirect type and target class names, then add it to the list. Adding is the last step,
        // so the list position follows the order of the blocks, not the setId value.
        MenuData fundEntry = createMenuData(ctx, "calculator", "ic_calculate_background_orange", null);
        fundEntry.setId(0);
        fundEntry.setFunCode(CalFun.MAIN_CAL);
        fundEntry.setCurrentPage(0);
        fundEntry.setRedirectType(RedirectType.ACTIVITY_TYPE);
        String mainCalClassName = MainActivity.class.getName();
        // For an entry that opens a plain activity, targetClass and targetSuperClass hold the same
        // class name.
        fundEntry.setTargetClass(mainCalClassName);
        fundEntry.setTargetSuperClass(mainCalClassName);
        menuItems.add(fundEntry);

        MenuData historyEntry = createMenuData(ctx, "history", "ic_history_background", null);
        historyEntry.setId(1);
        historyEntry.setFunCode(CalFun.HISTORY);
        historyEntry.setCurrentPage(0);
        historyEntry.setRedirectType(RedirectType.ACTIVITY_TYPE);
        String historyClassName = HistoryActivity.class.getName();
        historyEntry.setTargetClass(historyClassName);
        historyEntry.setTargetSuperClass(historyClassName);
        menuItems.add(historyEntry);

        MenuData dateEntry = createMenuData(ctx, "date", "ic_date_circle_background", null);
        dateEntry.setId(2);
        dateEntry.setFunCode(CalFun.DATE);
        dateEntry.setCurrentPage(0);
        dateEntry.setRedirectType(RedirectType.ACTIVITY_TYPE);
        String dateClassName = DateActivity.class.getName();
        dateEntry.setTargetClass(dateClassName);
        dateEntry.setTargetSuperClass(dateClassName);
        menuItems.add(dateEntry);

        MenuData bitopEntry = createMenuData(ctx, "bit_operation", "ic_logical_circle_background", null);
        bitopEntry.setId(3);
        bitopEntry.setFunCode(CalFun.LOGIC_CAL);
        bitopEntry.setCurrentPage(0);
        bitopEntry.setRedirectType(RedirectType.ACTIVITY_TYPE);
        // Uses the same activity class as the calculator entry; the two entries differ only in id,
        // name, icon and funCode.
        String logicCalClassName = MainActivity.class.getName();
        bitopEntry.setTargetClass(logicCalClassName);
        bitopEntry.setTargetSuperClass(logicCalClassName);
        menuItems.add(bitopEntry);

        MenuData locationEntry = createMenuData(ctx, "location", "ic_location_circle_background", null);
        locationEntry.setId(4);
        locationEntry.setFunCode(CalFun.LOCATION);
        locationEntry.setCurrentPage(0);
        locationEntry.setRedirectType(RedirectType.ACTIVITY_TYPE);
        String locationClassName = LocationActivity.class.getName();
        locationEntry.setTargetClass(locationClassName);
        locationEntry.setTargetSuperClass(locationClassName);
        menuItems.add(locationEntry);

        MenuData tallyEntry = createMenuData(ctx, "tally", "ic_tally_circle_background", null);
        tallyEntry.setId(5);
        tallyEntry.setFunCode(CalFun.ACCOUNT);
        tallyEntry.setCurrentPage(0);
        tallyEntry.setRedirectType(RedirectType.ACTIVITY_TYPE);
        String accountClassName = AccountsActivity.class.getName();
        tallyEntry.setTargetClass(accountClassName);
        tallyEntry.setTargetSuperClass(accountClassName);
        menuItems.add(tallyEntry);

        MenuData bmiEntry = createMenuData(ctx, "weight_dialog_str", "icon_bmi_circle_background", null);
        bmiEntry.setId(6);
        bmiEntry.setFunCode(CalFun.BMI);
        bmiEntry.setCurrentPage(0);
        bmiEntry.setRedirectType(RedirectType.ACTIVITY_TYPE);
        // Unlike the entries above, the two targets differ here: targetClass names the fragment
        // class WeightBmiFragment and targetSuperClass names WeightActivity.
        String weightFragClassName = WeightBmiFragment.class.getName();
        bmiEntry.setTargetClass(weightFragClassName);
        String weightActClassName = WeightActivity.class.getName();
        bmiEntry.setTargetSuperClass(weightActClassName);
        menuItems.add(bmiEntry);

        MenuData relativeEntry = createMenuData(ctx, "relative", "icon_relative_circle_background", null);
        relativeEntry.setId(7);
        relativeEntry.setFunCode(CalFun.RELATIVE);
        relativeEntry.setCurrentPage(0);
        relativeEntry.setRedirectType(RedirectType.ACTIVITY_TYPE);
        String lengthFragClassName = LengthFragment.class.getName();
        relativeEntry.setTargetClass(lengthFragClassName);
        // The "position" value is the enum constant's name, so this entry stores "RELATIVE".
        relativeEntry.getBoundData().put("position", relativeEntry.getFunCode().name());
        // The size is copied after the put, so it reads 1. Calling setBoundSize before the put
        // would leave it at 0.
        relativeEntry.setBoundSize(relativeEntry.getBoundData().size());
        String convertActClassName = ConvertActivity.class.getName();
        relativeEntry.setTargetSuperClass(convertActClassName);
        menuItems.add(relativeEntry);

        // The third argument is non-null here, so createMenuData resolves it as an "id" resource.
        MenuData moreFuncEntry = createMenuData(ctx, "string_menu_more", "ic_more_menu_circle_background", "moreFunListFragment");
        moreFuncEntry.setId(8);
        moreFuncEntry.setFunCode(CalFun.MORE_FUN);
        moreFuncEntry.setCurrentPage(0);
        moreFuncEntry.setRedirectType(RedirectType.ACTIVITY_TYPE);
        String moreFunFragClassName = MoreFunListFragment.class.getName();
        // Reads getNavigateResId() only after createMenuData has run, and stores the number as
        // text, so a value of 0 would be stored as "0".
        moreFuncEntry.getBoundData().put("fragmentId", String.valueOf(moreFuncEntry.getNavigateResId()));
        moreFuncEntry.setBoundSize(moreFuncEntry.getBoundData().size());
        moreFuncEntry.setTargetClass(moreFunFragClassName);
        moreFuncEntry.setTargetSuperClass(MoreMenuListActivity.class.getName());
        menuItems.add(moreFuncEntry);

        MenuData settingEntry = createMenuData(ctx, "setting", "ic_setting_circle_background", null);
        settingEntry.setId(9);
        settingEntry.setFunCode(CalFun.SETTING);
        settingEntry.setCurrentPage(0);
        settingEntry.setRedirectType(RedirectType.ACTIVITY_TYPE);
        String settingsClassName = SettingsActivity.class.getName();
        settingEntry.setTargetClass(settingsClassName);
        settingEntry.setTargetSuperClass(settingsClassName);
        menuItems.add(settingEntry);

        MenuData feedbackEntry = createMenuData(ctx, "feedback", "ic_feedback_circle_background", null);
        feedbackEntry.setId(10);
        feedbackEntry.setFunCode(CalFun.FEEDBACK);
        feedbackEntry.setCurrentPage(0);
        feedbackEntry.setRedirectType(RedirectType.ACTIVITY_TYPE);
        String feedbackClassName = FeedbackActivity.class.getName();
        feedbackEntry.setTargetClass(feedbackClassName);
        feedbackEntry.setTargetSuperClass(feedbackClassName);
        menuItems.add(feedbackEntry);

        MenuData aboutEntry = createMenuData(ctx, "about", "ic_about_circle_background", null);
        aboutEntry.setId(11);
        // Overrides the visible default of true that createMenuData sets. This is the only entry
        // in the list made invisible.
        aboutEntry.setVisibleEnable(false);
        aboutEntry.setFunCode(CalFun.ABOUT);
        aboutEntry.setCurrentPage(0);
        aboutEntry.setRedirectType(RedirectType.ACTIVITY_TYPE);
        String aboutClassName = AboutActivity.class.getName();
        aboutEntry.setTargetClass(aboutClassName);
        aboutEntry.setTargetSuperClass(aboutClassName);
        menuItems.add(aboutEntry);

        MenuData unitAreaEntry = createMenuData(ctx, "area", "ic_area_circle_background", null);
        unitAreaEntry.setId(12);
        unitAreaEntry.setFunCode(CalFun.AREA);
        // Entries from here through the angle entry are all set to page 1. The first twelve
        // entries use page 0, and the later entries use page 3.
        unitAreaEntry.setCurrentPage(1);
        unitAreaEntry.setRedirectType(RedirectType.ACTIVITY_TYPE);
        String areaConverterClassName = AreaConverter.class.getName();
        unitAreaEntry.setTargetClass(areaConverterClassName);
        // The funCode is set two lines earlier, so the stored value is "AREA". Each converter
        // below stores its own constant's name in the same way, followed by a size of 1.
        unitAreaEntry.getBoundData().put("position", unitAreaEntry.getFunCode().name());
        unitAreaEntry.setBoundSize(unitAreaEntry.getBoundData().size());
        unitAreaEntry.setTargetSuperClass(ConvertActivity.class.getName());
        menuItems.add(unitAreaEntry);

        MenuData unitSpeedEntry = createMenuData(ctx, "speed", "ic_speed_circle_background", null);
        unitSpeedEntry.setId(13);
        unitSpeedEntry.setFunCode(CalFun.SPEED);
        unitSpeedEntry.setCurrentPage(1);
        unitSpeedEntry.setRedirectType(RedirectType.ACTIVITY_TYPE);
        String speedConverterClassName = SpeedConverter.class.getName();
        unitSpeedEntry.setTargetClass(speedConverterClassName);
        unitSpeedEntry.getBoundData().put("position", unitSpeedEntry.getFunCode().name());
        unitSpeedEntry.setBoundSize(unitSpeedEntry.getBoundData().size());
        unitSpeedEntry.setTargetSuperClass(ConvertActivity.class.getName());
        menuItems.add(unitSpeedEntry);

        MenuData unitTempEntry = createMenuData(ctx, "temperature", "ic_temp_circle_background", null);
        unitTempEntry.setId(14);
        unitTempEntry.setFunCode(CalFun.TEMP);
        unitTempEntry.setCurrentPage(1);
        unitTempEntry.setRedirectType(RedirectType.ACTIVITY_TYPE);
        String calculatorClassName = CalculatorFragment.class.getName();
        unitTempEntry.setTargetClass(calculatorClassName);
        unitTempEntry.getBoundData().put("position", unitTempEntry.getFunCode().name());
        unitTempEntry.setBoundSize(unitTempEntry.getBoundData().size());
        unitTempEntry.setTargetSuperClass(ConvertActivity.class.getName());
        menuItems.add(unitTempEntry);

        MenuData unitLengthEntry = createMenuData(ctx, "length", "ic_ruler_circle_background", null);
        unitLengthEntry.setId(15);
        unitLengthEntry.setFunCode(CalFun.LENGTH);
        unitLengthEntry.setCurrentPage(1);
        unitLengthEntry.setRedirectType(RedirectType.ACTIVITY_TYPE);
        String fuelClassName = FuelFragment.class.getName();
        unitLengthEntry.setTargetClass(fuelClassName);
        unitLengthEntry.getBoundData().put("position", unitLengthEntry.getFunCode().name());
        unitLengthEntry.setBoundSize(unitLengthEntry.getBoundData().size());
        unitLengthEntry.setTargetSuperClass(ConvertActivity.class.getName());
        menuItems.add(unitLengthEntry);

        MenuData memoryUnitEntry = createMenuData(ctx, "Memory", "ic_memory_circle_background", null);
        memoryUnitEntry.setId(16);
        memoryUnitEntry.setFunCode(CalFun.MEMORY);
        memoryUnitEntry.setCurrentPage(1);
        memoryUnitEntry.setRedirectType(RedirectType.ACTIVITY_TYPE);
        String memConverterClassName = MemoryConverter.class.getName();
        memoryUnitEntry.setTargetClass(memConverterClassName);
        memoryUnitEntry.getBoundData().put("position", memoryUnitEntry.getFunCode().name());
        memoryUnitEntry.setBoundSize(memoryUnitEntry.getBoundData().size());
        memoryUnitEntry.setTargetSuperClass(ConvertActivity.class.getName());
        menuItems.add(memoryUnitEntry);

        MenuData unitPowerEntry = createMenuData(ctx, "Power", "ic_power_circle_background", null);
        unitPowerEntry.setId(17);
        unitPowerEntry.setFunCode(CalFun.POWER);
        unitPowerEntry.setCurrentPage(1);
        unitPowerEntry.setRedirectType(RedirectType.ACTIVITY_TYPE);
        String powerConverterClassName = PowerConverter.class.getName();
        unitPowerEntry.setTargetClass(powerConverterClassName);
        unitPowerEntry.getBoundData().put("position", unitPowerEntry.getFunCode().name());
        unitPowerEntry.setBoundSize(unitPowerEntry.getBoundData().size());
        unitPowerEntry.setTargetSuperClass(ConvertActivity.class.getName());
        menuItems.add(unitPowerEntry);

        MenuData unitVolumeEntry = createMenuData(ctx, "Volume", "ic_volume_circle_background", null);
        unitVolumeEntry.setId(18);
        unitVolumeEntry.setFunCode(CalFun.VOLUME);
        unitVolumeEntry.setCurrentPage(1);
        unitVolumeEntry.setRedirectType(RedirectType.ACTIVITY_TYPE);
        String timeFragClassName = TimeFragment.class.getName();
        unitVolumeEntry.setTargetClass(timeFragClassName);
        unitVolumeEntry.getBoundData().put("position", unitVolumeEntry.getFunCode().name());
        unitVolumeEntry.setBoundSize(unitVolumeEntry.getBoundData().size());
        unitVolumeEntry.setTargetSuperClass(ConvertActivity.class.getName());
        menuItems.add(unitVolumeEntry);

        MenuData unitMoneyEntry = createMenuData(ctx, "Money", "ic_money_circle_background", null);
        unitMoneyEntry.setId(19);
        unitMoneyEntry.setFunCode(CalFun.MONEY);
        unitMoneyEntry.setCurrentPage(1);
        unitMoneyEntry.setRedirectType(RedirectType.ACTIVITY_TYPE);
        String moneyConverterClassName = MoneyConverter.class.getName();
        unitMoneyEntry.setTargetClass(moneyConverterClassName);
        unitMoneyEntry.getBoundData().put("position", unitMoneyEntry.getFunCode().name());
        unitMoneyEntry.setBoundSize(unitMoneyEntry.getBoundData().size());
        unitMoneyEntry.setTargetSuperClass(ConvertActivity.class.getName());
        menuItems.add(unitMoneyEntry);

        MenuData unitTimeEntry = createMenuData(ctx, "convert_time", "ic_time_circle_background", null);
        unitTimeEntry.setId(20);
        unitTimeEntry.setFunCode(CalFun.TIME);
        unitTimeEntry.setCurrentPage(1);
        unitTimeEntry.setRedirectType(RedirectType.ACTIVITY_TYPE);
        String timeConverterClassName = TimeConverter.class.getName();
        unitTimeEntry.setTargetClass(timeConverterClassName);
        unitTimeEntry.getBoundData().put("position", unitTimeEntry.getFunCode().name());
        unitTimeEntry.setBoundSize(unitTimeEntry.getBoundData().size());
        unitTimeEntry.setTargetSuperClass(ConvertActivity.class.getName());
        menuItems.add(unitTimeEntry);

        MenuData unitWeightEntry = createMenuData(ctx, "convert_weight", "ic_weight_circle_background", null);
        unitWeightEntry.setId(21);
        unitWeightEntry.setFunCode(CalFun.WEIGHT);
        unitWeightEntry.setCurrentPage(1);
        unitWeightEntry.setRedirectType(RedirectType.ACTIVITY_TYPE);
        String massFragClassName = MassFragment.class.getName();
        unitWeightEntry.setTargetClass(massFragClassName);
        unitWeightEntry.getBoundData().put("position", unitWeightEntry.getFunCode().name());
        unitWeightEntry.setBoundSize(unitWeightEntry.getBoundData().size());
        unitWeightEntry.setTargetSuperClass(ConvertActivity.class.getName());
        menuItems.add(unitWeightEntry);

        MenuData unitHeatEntry = createMenuData(ctx, "convert_heat", "ic_heat_circle_background", null);
        unitHeatEntry.setId(22);
        unitHeatEntry.setFunCode(CalFun.HEAT);
        unitHeatEntry.setCurrentPage(1);
        unitHeatEntry.setRedirectType(RedirectType.ACTIVITY_TYPE);
        String heatConverterClassName = HeatConverter.class.getName();
        unitHeatEntry.setTargetClass(heatConverterClassName);
        unitHeatEntry.getBoundData().put("position", unitHeatEntry.getFunCode().name());
        unitHeatEntry.setBoundSize(unitHeatEntry.getBoundData().size());
        unitHeatEntry.setTargetSuperClass(ConvertActivity.class.getName());
        menuItems.add(unitHeatEntry);

        MenuData unitAngleEntry = createMenuData(ctx, "convert_angle", "icon_angle_circle_background", null);
        unitAngleEntry.setId(23);
        unitAngleEntry.setFunCode(CalFun.ANGEL);
        unitAngleEntry.setCurrentPage(1);
        unitAngleEntry.setRedirectType(RedirectType.ACTIVITY_TYPE);
        String angleConverterClassName = AngleConverter.class.getName();
        unitAngleEntry.setTargetClass(angleConverterClassName);
        unitAngleEntry.getBoundData().put("position", unitAngleEntry.getFunCode().name());
        unitAngleEntry.setBoundSize(unitAngleEntry.getBoundData().size());
        unitAngleEntry.setTargetSuperClass(ConvertActivity.class.getName());
        menuItems.add(unitAngleEntry);

        MenuData resistanceEntry = createMenuData(ctx, "convert_resistance", "icon_resistance_circle_background", null);
        // This entry sits at list position 24 but gets id 28. reorderMenuItems reads positions,
        // not this id.
        resistanceEntry.setId(28);
        resistanceEntry.setFunCode(CalFun.RESISTANCE);
        resistanceEntry.setCurrentPage(3);
        resistanceEntry.setRedirectType(RedirectType.ACTIVITY_TYPE);
        String resistanceConverterClassName = ResistanceConverter.class.getName();
        resistanceEntry.setTargetClass(resistanceConverterClassName);
        resistanceEntry.getBoundData().put("position", resistanceEntry.getFunCode().name());
        resistanceEntry.setBoundSize(resistanceEntry.getBoundData().size());
        resistanceEntry.setTargetSuperClass(ConvertActivity.class.getName());
        menuItems.add(resistanceEntry);

        MenuData runningCalEntry = createMenuData(ctx, "speed_cal", "icon_run_speed_circle_background", "speedCalFragment");
        runningCalEntry.setId(29);
        runningCalEntry.setFunCode(CalFun.RUN_SPEED_CAL);
        runningCalEntry.setCurrentPage(3);
        // First entry with FRAGMENT_TYPE. The two financial entries that follow also use it, and
        // all other entries use ACTIVITY_TYPE.
        runningCalEntry.setRedirectType(RedirectType.FRAGMENT_TYPE);
        String speedCalFragClassName = SpeedCalFragment.class.getName();
        runningCalEntry.setTargetClass(speedCalFragClassName);
        runningCalEntry.getBoundData().put("fragmentId", String.valueOf(runningCalEntry.getNavigateResId()));
        runningCalEntry.setBoundSize(runningCalEntry.getBoundData().size());
        // targetClass names SpeedCalFragment while targetSuperClass names MoreMenuListActivity,
        // the same class the "more" entry uses.
        runningCalEntry.setTargetSuperClass(MoreMenuListActivity.class.getName());
        menuItems.add(runningCalEntry);

        MenuData housingLoanEntry = createMenuData(ctx, "sting_housing_loans", "icon_loan_circle_background", "loanFragment");
        // Id 24 is given to list position 26, since the two entries before it took positions 24
        // and 25.
        housingLoanEntry.setId(24);
        housingLoanEntry.setFunCode(CalFun.LOAN_CAL);
        housingLoanEntry.setCurrentPage(3);
        housingLoanEntry.setRedirectType(RedirectType.FRAGMENT_TYPE);
        String loanFragClassName = LoanFragment.class.getName();
        housingLoanEntry.setTargetClass(loanFragClassName);
        housingLoanEntry.getBoundData().put("fragmentId", String.valueOf(housingLoanEntry.getNavigateResId()));
        housingLoanEntry.setBoundSize(housingLoanEntry.getBoundData().size());
        housingLoanEntry.setTargetSuperClass(FinancialActivity.class.getName());
        menuItems.add(housingLoanEntry);

        MenuData incomeTaxEntry = createMenuData(ctx, "income_tax", "icon_tax_circle_background", "taxFragment");
        incomeTaxEntry.setId(25);
        incomeTaxEntry.setFunCode(CalFun.TAX_CAL);
        incomeTaxEntry.setCurrentPage(3);
        incomeTaxEntry.setRedirectType(RedirectType.FRAGMENT_TYPE);
        // The tax entry targets the same LoanFragment class as the loan entry. The two differ in
        // funCode and in the fragmentId resolved from "taxFragment".
        String taxLoanFragClassName = LoanFragment.class.getName();
        incomeTaxEntry.setTargetClass(taxLoanFragClassName);
        incomeTaxEntry.getBoundData().put("fragmentId", String.valueOf(incomeTaxEntry.getNavigateResId()));
        incomeTaxEntry.setBoundSize(incomeTaxEntry.getBoundData().size());
        incomeTaxEntry.setTargetSuperClass(FinancialActivity.class.getName());
        menuItems.add(incomeTaxEntry);

        MenuData helpCenterEntry = createMenuData(ctx, "about_help", "ic_help_circle_background", null);
        helpCenterEntry.setId(26);
        helpCenterEntry.setFunCode(CalFun.HELP);
        helpCenterEntry.setCurrentPage(3);
        // Sets the same value as the default from createMenuData, so the entry stays visible.
        helpCenterEntry.setVisibleEnable(true);
        helpCenterEntry.setRedirectType(RedirectType.ACTIVITY_TYPE);
        // The title text comes from a fixed resource id rather than from a name lookup like the
        // one in createMenuData.
        helpCenterEntry.getBoundData().put("title", ctx.getString(2131886184));
        // ViewUtils.isChinese is asked on the application context. A true result selects the asset
        // helpCN.html, and any other result selects helpEn.html.
        String helpPageUrl = ViewUtils.isChinese(ctx.getApplicationContext()) ? "file:///android_asset/helpCN.html" : "file:///android_asset/helpEn.html";
        helpCenterEntry.getBoundData().put("url", helpPageUrl);
        // Both "title" and "url" have been put by now, so the bound size is 2, the only entry with
        // two bound values.
        helpCenterEntry.setBoundSize(helpCenterEntry.getBoundData().size());
        String helpPageClassName = WebActivity.class.getName();
        helpCenterEntry.setTargetClass(helpPageClassName);
        helpCenterEntry.setTargetSuperClass(helpPageClassName);
        menuItems.add(helpCenterEntry);

        MenuData fractionEntry = createMenuData(ctx, "fraction", "icon_fraction_circle_background", null);
        fractionEntry.setId(27);
        fractionEntry.setFunCode(CalFun.FRACTION_CAL);
        fractionEntry.setCurrentPage(3);
        fractionEntry.setRedirectType(RedirectType.ACTIVITY_TYPE);
        // Third entry that targets MainActivity, alongside the calculator and bit-operation
        // entries.
        String fractionCalClassName = MainActivity.class.getName();
        fractionEntry.setTargetClass(fractionCalClassName);
        fractionEntry.setTargetSuperClass(fractionCalClassName);
        menuItems.add(fractionEntry);

        // The returned list always holds 30 entries, and any later change to an entry affects only
        // this call's objects.
        return menuItems;
    }

    /**
     * Each value in customOrderIds is read as a position in a newly built list, not as a setId
     * value. For example, with order {2,0,1} the result holds the entries at positions 2, 0 and 1,
     * followed by positions 3 to 29 in built order. With an empty array, all 30 entries come back
     * in built order. A repeated value adds the same object twice, and a value outside 0 to 29
     * makes ArrayList.get throw IndexOutOfBoundsException.
     */
    public static ArrayList<MenuData> reorderMenuItems(int[] customOrderIds, Context ctx) {
        ArrayList<MenuData> originalItems = buildMenuItems(ctx);
        ArrayList<MenuData> orderedItems = new ArrayList<>();
        ArrayList<MenuData> leftoverItems = new ArrayList<>();

        // Logs the built order in the form given by MenuFragment.toIdArray, so it can be compared
        // with the log after reordering.
        Object[] logArgs = {Arrays.toString(MenuFragment.toIdArray(originalItems))};
        Timber.i("菜单图标初始化前的顺序：%s", logArgs);

        // Items beyond the saved order are newer entries; they are appended at the end
        if (originalItems.size() > customOrderIds.length) {
            // Starts at the order's length, so the leftover entries are the positions past that
            // length, whichever positions the order itself named. With an order of length 28,
            // positions 28 and 29 are appended. An entry whose position is below the length but
            // missing from the order is not added back.
            for (int i = customOrderIds.length; i < originalItems.size(); i++) {
                leftoverItems.add(originalItems.get(i));
            }
            // Logs both lengths, for example 30 and 28, to show how many entries the saved order
            // does not cover.
            Object[] logLengthArgs = {originalItems.size(), customOrderIds.length};
            Timber.tag("MenuDataFactory").w(" 数据发生更新，新数据长度大于原先排序数组长度list:%s，order:%s", logLengthArgs);
        }

        for (int id : customOrderIds) {
            // Adds entries in the array's own order. An order longer than 30 only works if it
            // repeats positions, and any value of 30 or more throws.
            orderedItems.add(originalItems.get(id));
        }

        // Leftover entries are appended after every ordered entry, keeping their built order.
        orderedItems.addAll(leftoverItems);

        Object[] finalLogArgs = {Arrays.toString(MenuFragment.toIdArray(orderedItems))};
        Timber.i("菜单图标初始化后的顺序：%s", finalLogArgs);
        // The result's size is the order's length, plus 30 minus that length when the order is
        // shorter than 30.
        return orderedItems;
    }
}
