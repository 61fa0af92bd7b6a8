package app.menu2;

/**
 * A menu entry's launch counts: in total and for the year, month and day last stored.
 */
public final class ValueSet {
  
   public long totalLaunchCount;
    public String launchYear;
     public long yearLaunchCount;
    
    public String launchMonth;
   public long monthLaunchCount;
    public String launchDate;
     public long dateLaunchCount;
}
