/*
 * Describes one menu entry for Gson: the function it opens, resource ids or the names they are
 * resolved from, navigation and target class names, redirect type, flags and a map of bound
 * strings with its size. Entries compare and hash by funCode alone, so collections treat two
 * entries with the same function as one. Some setters return this for chaining while others return
 * void. The Context overload of setResId turns resource names into ids through ViewUtils and
 * records the navigation id name.
 */
package com.example.simplecalculate.ui.menu.data;

import app.menu2.RedirectType;
import app.menu2.ValueSet;

import util.ViewUtils;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import androidx.annotation.Keep;

import java.util.Map;

@Keep
public class MenuData {

    /**
     * SerializedName fixes each JSON key, so a Java field can be renamed without breaking stored
     * JSON, but changing a key can; identityId is set only through the constructor and has no
     * setter.
     */
    @SerializedName("identityId")
    private final long identityId;
    @SerializedName("id")
    private int id;
    @SerializedName("funCode")
    private CalFun funCode;
    @SerializedName("resStringId")
    private int resStringId;
    @SerializedName("desc")
    private String desc;
    @SerializedName("drawableId")
    private int drawableId;
    @SerializedName("navigateResId")
    private int navigateResId;
    @SerializedName("currentPage")
    private int currentPage;
    @SerializedName("targetClass")
    private String targetClass;
    @SerializedName("statisticalData")
    private ValueSet statisticalData = new ValueSet();
    @SerializedName("redirectType")
    private RedirectType redirectType;
    @SerializedName("condition")
    private boolean condition;
    @SerializedName("visibleEnable")
    private boolean visibleEnable;
    @SerializedName("boundData")
    private Map<String, String> boundData;
    @SerializedName("drawableName")
    private String drawableName;
    @SerializedName("navigateIdName")
    private String navigateIdName;
    @SerializedName("targetSuperClass")
    private String targetSuperClass;
    /**
     * Count kept beside boundData: setBoundData sets it to the map's size, while setBoundSize sets
     * it directly.
     */
    @SerializedName("boundSize")
    private int boundSize;

    public MenuData(long identityId, int resStringId,
                    int drawableId,
                    int navigateResId) {
        this.identityId = identityId;
        this.resStringId = resStringId;
        this.drawableId = drawableId;
        this.navigateResId = navigateResId;
    }

    /** For Gson: with this constructor the field initializers run, so an entry read back keeps a statistics holder. */
    private MenuData() {
        this(0L, 0, 0, 0);
    }

    /** Two entries are the same menu function when their codes match (ids differ between builds). */
    @Override
    public boolean equals(Object o) {
        return o instanceof MenuData && funCode != null && funCode == ((MenuData) o).funCode;
    }

    @Override
    public int hashCode() {
        // Hash from funCode alone, so entries equal under equals share a hash code.
        return funCode == null ? 0 : funCode.hashCode();
    }

    public Map<String, String> getBoundData() {
        return boundData;
    }

    public int getBoundSize() {
        return boundSize;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public String getDesc() {
        return desc;
    }

    public int getDrawableId() {
        return drawableId;
    }

    public String getDrawableName() {
        return drawableName;
    }

    public CalFun getFunCode() {
        return funCode;
    }

    public int getId() {
        return id;
    }

    public long getIdentityId() {
        return identityId;
    }

    public String getNavigateIdName() {
        return navigateIdName;
    }

    public int getNavigateResId() {
        return navigateResId;
    }

    public RedirectType getRedirectType() {
        return redirectType;
    }

    public int getResStringId() {
        return resStringId;
    }

    public ValueSet getStatisticalData() {
        return statisticalData;
    }

    public String getTargetClass() {
        return targetClass;
    }

    public String getTargetSuperClass() {
        return targetSuperClass;
    }

    public boolean isCondition() {
        return condition;
    }

    public boolean isVisibleEnable() {
        return visibleEnable;
    }

    public MenuData setBoundData(Map<String, String> boundData) {
        this.boundData = boundData;
        // A map with 3 entries sets boundSize to 3; a null map sets 0.
        if (this.boundData != null) {
            setBoundSize(boundData.size());
        } else {
            setBoundSize(0);
        }
        return this;
    }

    public void setBoundSize(int boundSize) {
        this.boundSize = boundSize;
    }

    public MenuData setCondition(boolean condition) {
        this.condition = condition;
        return this;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public MenuData setDesc(String desc) {
        this.desc = desc;
        return this;
    }

    public void setDrawableId(int drawableId) {
        this.drawableId = drawableId;
    }

    public MenuData setDrawableName(String drawableName) {
        this.drawableName = drawableName;
        return this;
    }

    public void setFunCode(CalFun funCode) {
        this.funCode = funCode;
        // Fails fast when either value is null
        funCode.name();
        this.statisticalData.getClass();
    }

    public void setId(int id) {
        this.id = id;
    }

    public MenuData setNavigateIdName(String navigateIdName) {
        this.navigateIdName = navigateIdName;
        return this;
    }

    public void setNavigateResId(int navigateResId) {
        this.navigateResId = navigateResId;
    }

    public void setRedirectType(RedirectType redirectType) {
        this.redirectType = redirectType;
    }

    /**
     * Overwrites all three ids at once; passing 0 for one clears that id.
     */
    public void setResId(int resStringId, int drawableId,
                         int navigateResId) {
        this.resStringId = resStringId;
        this.drawableId = drawableId;
        this.navigateResId = navigateResId;
    }

    /**
     * Resolves each name to a resource id of its type. When ViewUtils.isAnyEmpty holds for a name, its id becomes
     * 0 and no lookup happens.
     */
    public void setResId(Context context, String resStringName,
                         String drawableName, String navigateIdName) {
        int resStringId = ViewUtils.isAnyEmpty(resStringName)
                ? 0 : ViewUtils.getResourceId(
                context, "string", resStringName);

        int drawableId = ViewUtils.isAnyEmpty(drawableName)
                ? 0 : ViewUtils.getResourceId(context, "drawable", drawableName);

        // Each name is looked up under its own resource type: string, drawable and id
        // respectively.
        int navigateResId = ViewUtils.isAnyEmpty(navigateIdName)
                ? 0 : ViewUtils.getResourceId(context, "id", navigateIdName);

        // Only navigateIdName is stored; resStringName and drawableName serve the lookup and are
        // dropped, so the drawableName field keeps its earlier value.
        setNavigateIdName(navigateIdName);
        setResId(resStringId, drawableId, navigateResId);
    }

    public void setResStringId(int resStringId) {
        this.resStringId = resStringId;
    }

    /**
     * Replaces the holder created by the field initializer; setFunCode dereferences this value
     * afterwards.
     */
    public void setStatisticalData(ValueSet statisticalData) {
        this.statisticalData = statisticalData;
    }

    public void setTargetClass(String targetClass) {
        this.targetClass = targetClass;
    }

    public void setTargetSuperClass(String targetSuperClass) {
        this.targetSuperClass = targetSuperClass;
    }

    public MenuData setVisibleEnable(boolean visibleEnable) {
        this.visibleEnable = visibleEnable;
        return this;
    }
}
