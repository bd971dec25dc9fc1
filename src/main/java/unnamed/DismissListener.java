package unnamed;

/**
 * Told when the lock has been unlocked.
 */
public interface DismissListener {
    /**
     * Implementers close whatever hosts the lock, as the lock activity finishes itself.
     */
    void onDismissed();
}
