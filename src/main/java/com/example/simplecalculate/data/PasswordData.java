package com.example.simplecalculate.data;

/**
 * The ledger PIN and its lock state, kept as JSON under "password" in the encrypted preferences
 * (AppHelper.getSharedInstance).
 */
public class PasswordData {
    /** The six-digit PIN. */
    public String password;
    /** Wrong entries in a row since the last right one. */
    public int failedAttempts;
    /** End of the current lockout, milliseconds; 0 when not locked. */
    public long lockUntil;

    public PasswordData(String password) {
        this.password = password;
    }

    @Override
    public String toString() {
        return "PasswordData{failedAttempts=" + failedAttempts + ", lockUntil=" + lockUntil + "}";
    }
}
