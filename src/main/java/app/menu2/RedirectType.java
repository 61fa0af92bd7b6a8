/*
 * Two ways an entry opens: an activity or a fragment.
 */
package app.menu2;

public enum RedirectType{
    ACTIVITY_TYPE,
    FRAGMENT_TYPE
}
