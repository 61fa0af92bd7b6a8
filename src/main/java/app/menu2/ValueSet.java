package app.menu2;

/**
 * Public mutable holder of three id and name pairs and a fourth id without a name.
 */
public final class ValueSet {
  
   public long firstId;
    public String firstName;
     public long secondId;
    
    public String secondName;
   public long thirdId;
    public String thirdName;
     public long fourthId;
}
