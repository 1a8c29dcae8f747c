package unnamed;

/**
 * Told when the last edge's box is kept checked because the service was stopped instead.
 */
public interface OnCheckResetListener {
    void onCheckReset();
}
