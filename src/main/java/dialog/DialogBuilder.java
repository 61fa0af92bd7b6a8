package dialog;

import com.example.simplecalculate.data.PasswordData;

/**
 * Checks entries against the ledger PIN and keeps the lock state in its PasswordData: every
 * MAX_ATTEMPTS wrong entries in a row lock entry for LOCK_SECONDS times the number of lockouts so far.
 */
public final class DialogBuilder {
    public static final int MAX_ATTEMPTS = 3;
    public static final long LOCK_SECONDS = 30;
    public final PasswordData data;

    public DialogBuilder(PasswordData data) {
        this.data = data;
    }

    /** 0 when entry is open, 1 while locked out. */
    public int getLockStatus() {
        return data.lockUntil > System.currentTimeMillis() ? 1 : 0;
    }

    /** Seconds left of the current lockout (0 when not locked). */
    public long getRemainingSeconds() {
        long ms = data.lockUntil - System.currentTimeMillis();
        return ms <= 0 ? 0 : (ms + 999) / 1000;
    }

    /**
     * True for the right PIN (the failure count is reset). A wrong PIN, or any entry while locked,
     * gives false; a wrong one counts and may start a lockout.
     */
    public boolean verify(String input) {
        if (getLockStatus() != 0) {
            return false;
        }
        if (data.password != null && data.password.equals(input)) {
            data.failedAttempts = 0;
            data.lockUntil = 0;
            return true;
        }
        data.failedAttempts++;
        if (data.failedAttempts % MAX_ATTEMPTS == 0) {
            data.lockUntil = System.currentTimeMillis() + LOCK_SECONDS * 1000L * (data.failedAttempts / MAX_ATTEMPTS);
        }
        return false;
    }

    public boolean checkPassword(String input) {
        return verify(input);
    }

    /** Wrong entries left before the next lockout; 0 while locked. */
    public int getRemainingAttempts() {
        if (getLockStatus() != 0) {
            return 0;
        }
        return MAX_ATTEMPTS - data.failedAttempts % MAX_ATTEMPTS;
    }

    public int getRemainingCount() {
        return getRemainingAttempts();
    }
}
