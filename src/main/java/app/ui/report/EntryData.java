/*
 * Plain mutable record of one entry's text fields, a long amount and an int type.
 */
package app.ui.report;

public final class EntryData
{
	public String title;
	
    public String note;
    
    public long amount;
    
    public int type;
    
    public String currency;
    
    public String category;
	
	public String account;
	
    public String date;
	
}
