/*
 * Holds one favourite calculation: a numeric id plus six text values (a timestamp, a description,
 * two expression strings and two result strings). Each value is a public field, also reachable
 * through a getter and setter that read or write that field directly.
 */
package com.example.simplecalculate.ui.history.data;

/** One row of the favourites table favorite_history_data: a calculation kept with a description. */
public class FavoriteHistoryData {
    /**
     * Corresponds by name to the id column, which FavoriteHistoryDatabase_Impl creates as an
     * autoincrement primary key; the remaining fields correspond to nullable TEXT columns.
     */
    public long id;
    public String dateTime;
    public String describe;
    public String expression;
    public String displayExpression;
    public String result;
    public String expressionResult;

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public String getDateTime() { return dateTime; }
    public void setDateTime(String dateTime) { this.dateTime = dateTime; }
    public String getDescribe() { return describe; }
    public void setDescribe(String describe) { this.describe = describe; }
    public String getExpression() { return expression; }
    public void setExpression(String expression) { this.expression = expression; }
    public String getDisplayExpression() { return displayExpression; }
    public void setDisplayExpression(String displayExpression) { this.displayExpression = displayExpression; }
    public String getResult() { return result; }
    public void setResult(String result) { this.result = result; }
    public String getExpressionResult() { return expressionResult; }
    public void setExpressionResult(String expressionResult) { this.expressionResult = expressionResult; }
}
